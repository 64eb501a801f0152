/*
 * Fills in the Instrument contract for baths, taking the title, icon, ripple and colors from bath
 * resources and the records from the IMC baths repository.
 */
package com.norleria.ui.instruments

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.norleria.business.screens.tools.baby.BathToolScreen
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.ToolRepository
import com.norleria.ui.R

import me.aartikov.alligator.Screen

class InstrumentBath : Instrument() {

    override fun getRepositories(): List<ToolRepository<BaseTool>> {
        return listOf(
            imc.tools().bathsRepository() as ToolRepository<BaseTool>
        )
    }

    override fun getTitle(mContext: Context): String {
        return mContext.getString(R.string.Instrument_Bath_Title)
    }

    override fun getIcon(mContext: Context): Drawable {
        // The non-null assertion makes a missing icon throw NullPointerException, whereas
        // getRipple hands a null ripple back to the caller.
        return ContextCompat.getDrawable(mContext, R.drawable.ic_instrument_bath)!!
    }

    override fun getRipple(mContext: Context): Drawable? {
        return ContextCompat.getDrawable(mContext, R.drawable.ripple_instrument_bath)
    }

    override fun getTargetScreen(): Screen {
        // Each call returns a new screen object.
        return BathToolScreen()
    }

    override fun buildColorPalette(mContext: Context): ColorPalette {
        return ColorPalette(
            mContext,
            R.color.Instruments_Bath_PrimaryColor,
            R.color.Instruments_Bath_SecondaryColor
        )
    }

    /**
     * Returns string resource ids rather than text, as a one-element array.
     */
    override fun getEmptyMessageTitle(): Array<Int> {
        return arrayOf(
            R.string.InstrumentHistory_Bath_EmptyTitle
        )
    }

    /**
     * Uses EmptySubtitleMale, where the bottle, breast pump and breastfeeding instruments use
     * EmptySubtitle.
     */
    override fun getEmptyMessageSubtitle(): Array<Int> {
        return arrayOf(
            R.string.InstrumentHistory_EmptySubtitleMale
        )
    }
}
