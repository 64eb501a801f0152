/*
 * Supplies the food tool's settings to the shared Instrument base. These are the meals repository
 * it reads, its title, icon and ripple, its primary and secondary colours, the screen it opens,
 * and the resource ids shown when its history is empty. Every method resolves its resources from
 * the Context passed in on each call, so nothing is cached in this class.
 */
package com.norleria.ui.instruments

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.norleria.business.screens.tools.baby.FoodToolScreen
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.ToolRepository
import com.norleria.ui.R
import me.aartikov.alligator.Screen

class InstrumentFood : Instrument () {


    override fun getRepositories(): List<ToolRepository<BaseTool>> {
        val repository = imc.tools().mealsRepository()
        return listOf(repository as ToolRepository<BaseTool>)
    }

    override fun getTitle(mContext: Context): String {
        return mContext.getString(R.string.Instrument_Food_Title)
    }

    override fun getIcon(mContext: Context): Drawable {
        // The !! turns a missing icon resource into a NullPointerException, while getRipple below
        // is allowed to return null.
        return ContextCompat.getDrawable(mContext, R.drawable.ic_instrument_food)!!
    }

    override fun getRipple(mContext: Context): Drawable? {
        return ContextCompat.getDrawable(mContext, R.drawable.ripple_instrument_food)
    }

    override fun getTargetScreen(): Screen {
        return FoodToolScreen()
    }

    override fun buildColorPalette(mContext: Context): ColorPalette {
        val primary = R.color.Instruments_Food_PrimaryColor
        val secondary = R.color.Instruments_Food_SecondaryColor
        return ColorPalette(mContext, primary, secondary)
    }

    override fun getEmptyMessageTitle(): Array<Int> {
        return arrayOf(R.string.InstrumentHistory_Food_EmptyTitle)
    }

    override fun getEmptyMessageSubtitle(): Array<Int> {
        return arrayOf(R.string.InstrumentHistory_EmptySubtitle)
    }

}
