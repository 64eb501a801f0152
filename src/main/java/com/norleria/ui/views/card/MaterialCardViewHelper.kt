/*
 * Holds the stroke of an ImMaterialCardView and draws it as the card's foreground: an outline of
 * the stroke's width and color that follows the card's four corner radii.
 */
package com.norleria.ui.views.card

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.norleria.ui.R

internal class MaterialCardViewHelper(private val card: ImMaterialCardView) {

    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            updateForeground()
        }

    var strokeWidth: Int = 0
        set(value) {
            field = value
            updateForeground()
        }

    fun loadFromAttributes(attributes: TypedArray) {
        strokeColor = attributes.getColor(R.styleable.ImMaterialCardView_strokeColor, Color.TRANSPARENT)
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.ImMaterialCardView_strokeWidth, 0)
    }

    fun updateForeground() {
        card.foreground = GradientDrawable().apply {
            val tl = card.getTopLeftRadius()
            val tr = card.getTopRightRadius()
            val br = card.getBottomRightRadius()
            val bl = card.getBottomLeftRadius()
            cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }
}
