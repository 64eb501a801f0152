/*
 * Binds the sleep tool to the Instrument base by returning its sleeps repository, display
 * resources, colour pair and SleepToolScreen. The empty-history title and subtitle come back as
 * one-element arrays of string ids, matching the single repository in the list. All drawables and
 * strings are looked up through the Context the caller passes in.
 */
package com.norleria.ui.instruments

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.norleria.business.screens.tools.baby.SleepToolScreen
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.ToolRepository
import com.norleria.ui.R
import me.aartikov.alligator.Screen

class InstrumentSleep : Instrument () {

    override fun getRepositories(): List<ToolRepository<BaseTool>> {
        // A single-element list, so this tool has exactly one data source.
        val repository = imc.tools().sleepsRepository()
        return listOf(repository as ToolRepository<BaseTool>)
    }


    override fun getTitle(mContext: Context): String {
        return mContext.getString(R.string.Instrument_Sleep_Title)
    }

    override fun getIcon(mContext: Context): Drawable {
        return ContextCompat.getDrawable(mContext, R.drawable.ic_instrument_sleep)!!
    }

    override fun getRipple(mContext: Context): Drawable? {
        return ContextCompat.getDrawable(mContext, R.drawable.ripple_instrument_sleep)
    }

    override fun getTargetScreen(): Screen {
        // A new SleepToolScreen is built on every call, so each caller gets its own navigation
        // target.
        return SleepToolScreen()
    }

    override fun buildColorPalette(mContext: Context): ColorPalette {
        val primary = R.color.Instruments_Sleep_PrimaryColor
        val secondary = R.color.Instruments_Sleep_SecondaryColor
        // The two colour ids are handed to ColorPalette along with the Context, which then builds
        // the palette from them.
        return ColorPalette(mContext, primary, secondary)
    }

    override fun getEmptyMessageTitle(): Array<Int> {
        return arrayOf(R.string.InstrumentHistory_Sleep_EmptyTitle)
    }

    override fun getEmptyMessageSubtitle(): Array<Int> {
        return arrayOf(R.string.InstrumentHistory_EmptySubtitleMale)
    }

}
