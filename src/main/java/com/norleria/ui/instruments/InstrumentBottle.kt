/*
 * Fills in the Instrument contract for the bottle tool, with bottle-specific title, icon, ripple
 * and colors, and records read from the biberonsRepository on the injected IMC.
 */
package com.norleria.ui.instruments

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.norleria.business.screens.tools.baby.BottleToolScreen
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.ToolRepository
import com.norleria.ui.R

import me.aartikov.alligator.Screen

class InstrumentBottle : Instrument() {

    /**
     * Only one repository backs this tool, so the list always has exactly one element.
     */
    override fun getRepositories(): List<ToolRepository<BaseTool>> {
        return listOf(
            imc.tools().biberonsRepository() as ToolRepository<BaseTool>
        )
    }

    override fun getTitle(mContext: Context): String {
        return mContext.getString(R.string.Instrument_Bottle_Title)
    }

    override fun getIcon(mContext: Context): Drawable {
        // Throws NullPointerException if the icon resource yields no drawable; the ripple below
        // may be null instead.
        return ContextCompat.getDrawable(mContext, R.drawable.ic_instrument_bottle)!!
    }

    override fun getRipple(mContext: Context): Drawable? {
        return ContextCompat.getDrawable(mContext, R.drawable.ripple_instrument_bottle)
    }

    override fun getTargetScreen(): Screen {
        return BottleToolScreen()
    }

    /**
     * Reached through getColorPalette, which caches the result, so these two colors resolve once
     * per instance.
     */
    override fun buildColorPalette(mContext: Context): ColorPalette {
        return ColorPalette(
            mContext,
            R.color.Instruments_Bottle_PrimaryColor,
            R.color.Instruments_Bottle_SecondaryColor
        )
    }

    override fun getEmptyMessageTitle(): Array<Int> {
        return arrayOf(
            R.string.InstrumentHistory_Bottle_EmptyTitle
        )
    }

    /**
     * This is the shared EmptySubtitle string, the same one the breast pump and breastfeeding
     * tools use.
     */
    override fun getEmptyMessageSubtitle(): Array<Int> {
        return arrayOf(
            R.string.InstrumentHistory_EmptySubtitle
        )
    }
}
