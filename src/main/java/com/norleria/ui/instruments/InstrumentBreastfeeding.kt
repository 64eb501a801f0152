/*
 * Fills in the Instrument contract for the breastfeeding tool: title, icon, ripple and colors come
 * from breastfeeding resources, and records come from the breastfeedingsRepository on the injected
 * IMC.
 */
package com.norleria.ui.instruments

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.norleria.business.screens.tools.baby.BreastfeedingToolScreen
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.ToolRepository
import com.norleria.ui.R

import me.aartikov.alligator.Screen

class InstrumentBreastfeeding : Instrument() {

    /**
     * A one-element list, rebuilt on each call from imc.tools().
     */
    override fun getRepositories(): List<ToolRepository<BaseTool>> {
        return listOf(
            imc.tools().breastfeedingsRepository() as ToolRepository<BaseTool>
        )
    }

    override fun getTitle(mContext: Context): String {
        return mContext.getString(R.string.Instrument_Breastfeeding_Title)
    }

    override fun getIcon(mContext: Context): Drawable {
        // The non-null assertion throws NullPointerException if the icon is missing; getRipple
        // instead lets a null drawable through.
        return ContextCompat.getDrawable(mContext, R.drawable.ic_instrument_breastfeeding)!!
    }

    override fun getRipple(mContext: Context): Drawable? {
        return ContextCompat.getDrawable(mContext, R.drawable.ripple_instrument_breastfeeding)
    }

    override fun getTargetScreen(): Screen {
        // Returns a new BreastfeedingToolScreen on every call.
        return BreastfeedingToolScreen()
    }

    /**
     * Only runs on the first getColorPalette call for this instance, since the palette is cached
     * after that.
     */
    override fun buildColorPalette(mContext: Context): ColorPalette {
        return ColorPalette(
            mContext,
            R.color.Instruments_Breastfeeding_PrimaryColor,
            R.color.Instruments_Breastfeeding_SecondaryColor
        )
    }

    /**
     * These are resource ids in an array, one entry here; the text is not resolved in this class.
     */
    override fun getEmptyMessageTitle(): Array<Int> {
        return arrayOf(
            R.string.InstrumentHistory_Breastfeeding_EmptyTitle
        )
    }

    /**
     * This is the generic EmptySubtitle, the same as the bottle and breast pump tools use.
     */
    override fun getEmptyMessageSubtitle(): Array<Int> {
        return arrayOf(
            R.string.InstrumentHistory_EmptySubtitle
        )
    }
}
