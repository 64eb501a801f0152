/*
 * Configures the nappy tool for the Instrument base. It supplies the diapers repository as the
 * single data source, the nappy title, icon and ripple, the colour pair passed to ColorPalette,
 * and NappyToolScreen as the place to navigate. It also gives one-element arrays of string ids for
 * the empty-history title and subtitle. Each call looks up its resources again through the given
 * Context.
 */
package com.norleria.ui.instruments

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.norleria.business.screens.tools.baby.NappyToolScreen
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.ToolRepository
import com.norleria.ui.R
import me.aartikov.alligator.Screen

class InstrumentNappy : Instrument () {

    override fun getRepositories(): List<ToolRepository<BaseTool>> {
        val repository = imc.tools().diapersRepository()
        return listOf(repository as ToolRepository<BaseTool>)
    }

    override fun getTitle(mContext: Context): String {
        return mContext.getString(R.string.Instrument_Nappy_Title)
    }

    override fun getIcon(mContext: Context): Drawable {
        // If the icon drawable cannot be resolved, the !! throws here instead of handing null to
        // the caller.
        return ContextCompat.getDrawable(mContext, R.drawable.ic_instrument_nappy)!!
    }

    override fun getRipple(mContext: Context): Drawable? {
        return ContextCompat.getDrawable(mContext, R.drawable.ripple_instrument_nappy)
    }

    override fun getTargetScreen(): Screen {
        return NappyToolScreen()
    }

    override fun buildColorPalette(mContext: Context): ColorPalette {
        val primary = R.color.Instruments_Nappy_PrimaryColor
        val secondary = R.color.Instruments_Nappy_SecondaryColor
        return ColorPalette(mContext, primary, secondary)
    }

    override fun getEmptyMessageTitle(): Array<Int> {
        return arrayOf(R.string.InstrumentHistory_Nappy_EmptyTitle)
    }

    override fun getEmptyMessageSubtitle(): Array<Int> {
        // Uses the EmptySubtitleMale string, as Sleep and Teeth do, where Food uses the plain
        // EmptySubtitle.
        return arrayOf(R.string.InstrumentHistory_EmptySubtitleMale)
    }

}
