/*
 * Provides the teeth tool's configuration to the Instrument base. It returns the teeth repository
 * as its only data source, string and drawable resources for the title, icon and ripple, the
 * primary and secondary colour ids, and TeethToolScreen as the navigation target. The
 * empty-history title and subtitle come back as one-element arrays of string resource ids.
 */
package com.norleria.ui.instruments

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.norleria.business.screens.tools.baby.TeethToolScreen
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.ToolRepository
import com.norleria.ui.R
import me.aartikov.alligator.Screen

class InstrumentTeeth : Instrument() {
    override fun getRepositories(): List<ToolRepository<BaseTool>> {
        val repository = imc.tools().teethRepository()
        return listOf(repository as ToolRepository<BaseTool>)
    }

    override fun getTitle(mContext: Context): String {
        return mContext.getString(R.string.Instrument_Teeth_Title)
    }

    override fun getIcon(mContext: Context): Drawable {
        // Unlike the ripple, the icon result is non-null, so a missing ic_instrument_teeth
        // resource throws a NullPointerException at this line.
        return ContextCompat.getDrawable(mContext, R.drawable.ic_instrument_teeth)!!
    }

    override fun getRipple(mContext: Context): Drawable? {
        return ContextCompat.getDrawable(mContext, R.drawable.ripple_instrument_teeth)
    }

    override fun getTargetScreen(): Screen {
        return TeethToolScreen()
    }

    override fun buildColorPalette(mContext: Context): ColorPalette {
        // Both values are colour resource ids, not colour values, and ColorPalette receives them
        // together with the Context.
        val primary = R.color.Instruments_Teeth_PrimaryColor
        val secondary = R.color.Instruments_Teeth_SecondaryColor
        return ColorPalette(mContext, primary, secondary)
    }

    override fun getEmptyMessageTitle(): Array<Int> {
        return arrayOf(R.string.InstrumentHistory_Teeth_EmptyTitle)
    }

    override fun getEmptyMessageSubtitle(): Array<Int> {
        return arrayOf(R.string.InstrumentHistory_EmptySubtitleMale)
    }
}
