/*
 * What ImCardView asks of the object that draws it: set up the background, corner radii,
 * elevation and padding of a card, each call naming the card through its delegate.
 */
package com.norleria.ui.views.card

import android.content.Context
import android.content.res.ColorStateList

/**
 * Each member except initStatic takes the CardViewDelegate of the card it works on, so one
 * implementation object can act on any card passed to it.
 */
internal interface CardViewImpl {
    /**
     * Receives all starting values for the given card in one call: background colors, each of the
     * four corner radii, and both the elevation and its maximum.
     */
    fun initialize(
        cardView: CardViewDelegate, context: Context, backgroundColor: ColorStateList,
        topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float,
        elevation: Float, maxElevation: Float
    )

    fun setTopLeftRadius(cardView: CardViewDelegate, radius: Float)
    fun getTopLeftRadius(cardView: CardViewDelegate): Float
    fun setTopRightRadius(cardView: CardViewDelegate, radius: Float)
    fun getTopRightRadius(cardView: CardViewDelegate): Float
    fun setBottomLeftRadius(cardView: CardViewDelegate, radius: Float)
    fun getBottomLeftRadius(cardView: CardViewDelegate): Float
    fun setBottomRightRadius(cardView: CardViewDelegate, radius: Float)
    fun getBottomRightRadius(cardView: CardViewDelegate): Float

    fun setElevation(cardView: CardViewDelegate, elevation: Float)
    fun getElevation(cardView: CardViewDelegate): Float

    /**
     * Takes no card, so whatever it prepares is not tied to any single card.
     */
    fun initStatic()

    fun setMaxElevation(cardView: CardViewDelegate, maxElevation: Float)
    fun getMaxElevation(cardView: CardViewDelegate): Float

    /**
     * Minimum width and height are asked for one card at a time and are returned as Float, like
     * the radii and elevations.
     */
    fun getMinWidth(cardView: CardViewDelegate): Float
    fun getMinHeight(cardView: CardViewDelegate): Float

    fun updatePadding(cardView: CardViewDelegate)

    /**
     * Neither change hook receives the new setting, so an implementation has to read the current
     * value through the delegate.
     */
    fun onCompatPaddingChanged(cardView: CardViewDelegate)
    fun onPreventCornerOverlapChanged(cardView: CardViewDelegate)

    /**
     * The setter accepts null, although initialize requires a non-null color, so null can reach
     * the card only after setup.
     */
    fun setBackgroundColor(cardView: CardViewDelegate, color: ColorStateList?)
    fun getBackgroundColor(cardView: CardViewDelegate): ColorStateList?
}
