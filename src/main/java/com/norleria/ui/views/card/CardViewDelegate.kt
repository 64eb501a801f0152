/*
 * Gives a card implementation read and write access to the card's background, padding flags,
 * shadow padding and minimum size, so it never touches the view directly.
 */
package com.norleria.ui.views.card

import android.graphics.drawable.Drawable
import android.view.View

/**
 * This class defines a delegate interface that CardViewImpl implementations use to modify CardView internals.
 * This delegate acts like a bridge between the Impl versions and the CardView.
 */
internal interface CardViewDelegate {
    var cardBackground: Drawable?

    val useCompatPadding: Boolean

    val preventCornerOverlap: Boolean

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setMinWidthHeightInternal(width: Int, height: Int)

    val cardView: View;
}
