/*
 * The room a card's shadow needs on each side: the shadow reaches 1.5 times the elevation below
 * the card and once the elevation at the sides, plus, when corners must not overlap the content,
 * the part of the corner radius that the rounding cuts off.
 */
package com.norleria.ui.views.card

import kotlin.math.cos

internal object RoundRectDrawableWithShadow {
    private val COS_45 = cos(Math.toRadians(45.0))
    private const val SHADOW_MULTIPLIER = 1.5f

    fun calculateVerticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat()
        else maxShadowSize * SHADOW_MULTIPLIER

    fun calculateHorizontalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat()
        else maxShadowSize
}
