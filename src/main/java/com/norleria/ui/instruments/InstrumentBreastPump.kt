/*
 * Fills in the Instrument contract for the breast pump tool, pairing breast-pump-specific title,
 * icon, ripple and color resources with records from the breastpumpsRepository on the injected
 * IMC.
 */
package com.norleria.ui.instruments

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.norleria.business.screens.tools.baby.BreastpumpToolScreen
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.ToolRepository
import com.norleria.ui.R

import me.aartikov.alligator.Screen

class InstrumentBreastPump : Instrument() {

    /**
     * imc.tools() is called on every request, so the repository is looked up each time and never
     * held by this class.
     */
    override fun getRepositories(): List<ToolRepository<BaseTool>> {
        return listOf(
            imc.tools().breastpumpsRepository() as ToolRepository<BaseTool>
        )
    }

    override fun getTitle(mContext: Context): String {
        return mContext.getString(R.string.Instrument_BreastPump_Title)
    }

    override fun getIcon(mContext: Context): Drawable {
        // The non-null assertion turns a missing icon into a NullPointerException, while a missing
        // ripple comes back as null.
        return ContextCompat.getDrawable(mContext, R.drawable.ic_instrument_breastpump)!!
    }

    override fun getRipple(mContext: Context): Drawable? {
        return ContextCompat.getDrawable(mContext, R.drawable.ripple_instrument_breastpump)
    }

    override fun getTargetScreen(): Screen {
        return BreastpumpToolScreen()
    }

    /**
     * Built once per instance, because Instrument.getColorPalette stores the first result.
     */
    override fun buildColorPalette(mContext: Context): ColorPalette {
        return ColorPalette(
            mContext,
            R.color.Instruments_BreastPump_PrimaryColor,
            R.color.Instruments_BreastPump_SecondaryColor
        )
    }

    /**
     * A single string resource id, not resolved text; the subtitle below is the generic
     * EmptySubtitle.
     */
    override fun getEmptyMessageTitle(): Array<Int> {
        return arrayOf(
            R.string.InstrumentHistory_BreastPump_EmptyTitle
        )
    }

    override fun getEmptyMessageSubtitle(): Array<Int> {
        return arrayOf(
            R.string.InstrumentHistory_EmptySubtitle
        )
    }
}
