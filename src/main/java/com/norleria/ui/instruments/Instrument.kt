/*
 * Describes one tool type for the UI: its title, icon, ripple, target screen, empty-history
 * message ids and the repositories holding its records. Subclasses supply each piece and reach
 * their repositories through the IMC that Koin injects. Only the color palette is cached, built
 * once per instance on first request.
 */
package com.norleria.ui.instruments

import android.content.Context
import android.graphics.drawable.Drawable

import com.norleria.imamma.IMC
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.ToolRepository

import me.aartikov.alligator.Screen

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class Instrument : KoinComponent {

    private var mColorPalette: ColorPalette? = null

    protected val imc: IMC by inject()

    /**
     * The first caller's Context builds the palette, and later calls return that same object
     * whatever Context they pass.
     */
    fun getColorPalette(mContext: Context): ColorPalette {
        if (mColorPalette == null) {
            mColorPalette = buildColorPalette(mContext)
        }
        return mColorPalette!!
    }

    abstract fun getTitle(mContext: Context): String
    abstract fun getIcon(mContext: Context): Drawable
    abstract fun getRipple(mContext: Context): Drawable?
    abstract fun getTargetScreen(): Screen

    protected abstract fun buildColorPalette(mContext: Context): ColorPalette
    abstract fun getEmptyMessageTitle(): Array<Int>
    abstract fun getEmptyMessageSubtitle(): Array<Int>

    abstract fun getRepositories(): List<ToolRepository<BaseTool>>

}
