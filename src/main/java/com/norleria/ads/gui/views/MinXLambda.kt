/*
 * Gives the smallest bubble x: bubble width plus view.dp16, so 200 + 40 = 240, whatever the view's
 * own width.
 */
package com.norleria.ads.gui.views

import androidx.appcompat.widget.AppCompatImageView
import com.norleria.ads.R

/**
 * Minimum x coordinates calculation, set to bubble
 */
internal class MinXLambda(
    private val view: AdBubbleView
) : () -> Int? {
    override fun invoke(): Int {
        return view.findViewById<AppCompatImageView>(R.id.iv_bubble).width + view.dp16
    }
}
