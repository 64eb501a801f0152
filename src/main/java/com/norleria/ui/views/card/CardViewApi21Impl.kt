/*
 * Draws a card with the platform's own elevation shadow: the background is a RoundRectDrawable
 * with the card's four radii, the view is clipped to its outline, and the shadow padding is only
 * added when the card asks for compat padding.
 */
package com.norleria.ui.views.card

import android.content.Context
import android.content.res.ColorStateList
import kotlin.math.ceil

/**
 * Each method casts cardBackground to the RoundRectDrawable created in initialize. Calling any
 * method before initialize, or after the background was replaced, fails at that cast.
 */
internal class CardViewApi21Impl : CardViewImpl {

    override fun initialize(
        cardView: CardViewDelegate, context: Context, backgroundColor: ColorStateList,
        topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float,
        elevation: Float, maxElevation: Float
    ) {
        cardView.cardBackground = RoundRectDrawable(
            backgroundColor, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius
        )
        val view = cardView.cardView
        // Clipping to the outline keeps the card's child content inside the rounded corners.
        view.clipToOutline = true
        view.elevation = elevation
        // Going through setMaxElevation sets the drawable's padding and the view's shadow padding
        // from the start.
        setMaxElevation(cardView, maxElevation)
    }

    override fun setTopLeftRadius(cardView: CardViewDelegate, radius: Float) {
        getCardBackground(cardView).topLeftRadius = radius
    }

    override fun getTopLeftRadius(cardView: CardViewDelegate): Float = getCardBackground(cardView).topLeftRadius

    override fun setTopRightRadius(cardView: CardViewDelegate, radius: Float) {
        getCardBackground(cardView).topRightRadius = radius
    }

    override fun getTopRightRadius(cardView: CardViewDelegate): Float = getCardBackground(cardView).topRightRadius

    override fun setBottomLeftRadius(cardView: CardViewDelegate, radius: Float) {
        getCardBackground(cardView).bottomLeftRadius = radius
    }

    override fun getBottomLeftRadius(cardView: CardViewDelegate): Float = getCardBackground(cardView).bottomLeftRadius

    override fun setBottomRightRadius(cardView: CardViewDelegate, radius: Float) {
        getCardBackground(cardView).bottomRightRadius = radius
    }

    override fun getBottomRightRadius(cardView: CardViewDelegate): Float = getCardBackground(cardView).bottomRightRadius

    override fun setElevation(cardView: CardViewDelegate, elevation: Float) {
        cardView.cardView.elevation = elevation
    }

    override fun getElevation(cardView: CardViewDelegate): Float = cardView.cardView.elevation

    override fun initStatic() {}

    override fun setMaxElevation(cardView: CardViewDelegate, maxElevation: Float) {
        // maxElevation is stored in the drawable as its padding, together with both padding flags.
        // getMaxElevation reads it back from there.
        getCardBackground(cardView).setPadding(
            maxElevation, cardView.useCompatPadding, cardView.preventCornerOverlap
        )
        updatePadding(cardView)
    }

    override fun getMaxElevation(cardView: CardViewDelegate): Float = getCardBackground(cardView).padding

    /**
     * This is the larger of the top and bottom radius sums, so corners on one edge never overlap.
     * For example, radii 16 and 24 on top with 8 and 8 below give 40.
     */
    override fun getMinWidth(cardView: CardViewDelegate): Float = maxOf(
        getTopLeftRadius(cardView) + getTopRightRadius(cardView),
        getBottomLeftRadius(cardView) + getBottomRightRadius(cardView)
    )

    /**
     * The same rule applies down the left and right edges. With radii 16, 24, 8, 8 this gives
     * max(16 + 8, 24 + 8) = 32.
     */
    override fun getMinHeight(cardView: CardViewDelegate): Float = maxOf(
        getTopLeftRadius(cardView) + getBottomLeftRadius(cardView),
        getTopRightRadius(cardView) + getBottomRightRadius(cardView)
    )

    override fun updatePadding(cardView: CardViewDelegate) {
        // Without compat padding, the view's elevation shadow needs no inset, so all four sides
        // are reset to zero.
        if (!cardView.useCompatPadding) {
            cardView.setShadowPadding(0, 0, 0, 0)
            return
        }
        val elevation = getMaxElevation(cardView)
        // One radius drives all the padding: the largest of the four corners, for example 24 for
        // radii 16, 24, 8 and 8.
        val radius = maxOf(
            maxOf(getTopLeftRadius(cardView), getTopRightRadius(cardView)),
            maxOf(getBottomLeftRadius(cardView), getBottomRightRadius(cardView))
        )
        // ceil rounds the computed padding up, so the integer inset is never smaller than the
        // float value.
        val hPadding = ceil(
            RoundRectDrawableWithShadow.calculateHorizontalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()
        ).toInt()
        val vPadding = ceil(
            RoundRectDrawableWithShadow.calculateVerticalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()
        ).toInt()
        cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding)
    }

    /**
     * Reapplying the current max elevation lets the drawable and the view padding pick up the
     * changed flag.
     */
    override fun onCompatPaddingChanged(cardView: CardViewDelegate) {
        setMaxElevation(cardView, getMaxElevation(cardView))
    }

    override fun onPreventCornerOverlapChanged(cardView: CardViewDelegate) {
        setMaxElevation(cardView, getMaxElevation(cardView))
    }

    /**
     * A null color is passed straight to the drawable.
     */
    override fun setBackgroundColor(cardView: CardViewDelegate, color: ColorStateList?) {
        getCardBackground(cardView).color = color
    }

    override fun getBackgroundColor(cardView: CardViewDelegate): ColorStateList? = getCardBackground(cardView).color

    private fun getCardBackground(cardView: CardViewDelegate): RoundRectDrawable =
        cardView.cardBackground as RoundRectDrawable
}
