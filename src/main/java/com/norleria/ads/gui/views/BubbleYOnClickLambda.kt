/*
 * Computes the click y for the bubble, leaving room below it for the heights of iv_image,
 * iv_bubble and iv_arrow, with a fallback near the top.
 */
package com.norleria.ads.gui.views

import androidx.appcompat.widget.AppCompatImageView
import com.norleria.ads.R

/**
 * onClick action 'y' calculation, set to bubble
 */
internal class BubbleYOnClickLambda(
    private val view: AdBubbleView
) : () -> Float {
    override fun invoke(): Float {
        // Example: height 2000, image 1200, bubble 300 and arrow 100 give 400.
        val calculatedY =
            (view.height - (view.findViewById<AppCompatImageView>(R.id.iv_image).height + view.findViewById<AppCompatImageView>(R.id.iv_bubble).height + view.findViewById<AppCompatImageView>(R.id.iv_arrow).height)).toFloat()

        //falls back to minimal y
        val minimalY = view.statusBarHeight + view.dp16
        // Only results above statusBarHeight pass as they are; anything else, such as a negative
        // result, becomes statusBarHeight + dp16.
        return if (calculatedY > view.statusBarHeight) calculatedY else minimalY.toFloat()
    }
}
