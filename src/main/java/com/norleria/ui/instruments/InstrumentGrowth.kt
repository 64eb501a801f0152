/*
 * Describes the growth tool, the one instrument here backed by two repositories, weights and
 * heights, instead of one. The Instrument base reads the repository list, title, icon, ripple,
 * colour pair and target screen from these overrides. It also reads two parallel arrays of string
 * resource ids used when the history is empty, one title and one subtitle per entry.
 */
package com.norleria.ui.instruments

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.norleria.business.screens.tools.baby.GrowthToolScreen
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.ToolRepository
import com.norleria.ui.R
import me.aartikov.alligator.Screen

class InstrumentGrowth : Instrument () {

    override fun getRepositories(): List<ToolRepository<BaseTool>> {
        val hRepository = imc.tools().heightsRepository()

        //fixme: Нужно одного и того же типа
        val wRepository = imc.tools().weightsRepository()

        // The casts let the heights and weights repositories, which have different declared types,
        // be returned together in one List<ToolRepository<BaseTool>>.
        val uhRepository = hRepository as ToolRepository<BaseTool>
        val uwrepository = wRepository as ToolRepository<BaseTool>

        // Weights come first and heights second, the same order as the Weight then Height entries
        // in getEmptyMessageTitle.
        return listOf(uwrepository, uhRepository)
    }

    override fun getTitle(mContext: Context): String {
        return mContext.getString(R.string.Instrument_Growth_Title)
    }

    override fun getIcon(mContext: Context): Drawable {
        return ContextCompat.getDrawable(mContext, R.drawable.ic_instrument_growth)!!
    }

    override fun getRipple(mContext: Context): Drawable? {
        return ContextCompat.getDrawable(mContext, R.drawable.ripple_instrument_growth)
    }

    override fun getTargetScreen(): Screen {
        return GrowthToolScreen()
    }

    override fun buildColorPalette(mContext: Context): ColorPalette {
        val primary = R.color.Instruments_Growth_PrimaryColor
        val secondary = R.color.Instruments_Growth_SecondaryColor
        return ColorPalette(mContext, primary, secondary)
    }

    override fun getEmptyMessageTitle(): Array<Int> {
        return arrayOf(R.string.InstrumentHistory_Weight_EmptyTitle, R.string.InstrumentHistory_Height_EmptyTitle)
    }

    override fun getEmptyMessageSubtitle(): Array<Int> {
        // Two subtitles to match the two titles: the first, EmptySubtitleMale, sits beside the
        // weight title and the second beside the height title.
        return arrayOf(R.string.InstrumentHistory_EmptySubtitleMale, R.string.InstrumentHistory_EmptySubtitle)
    }

}
