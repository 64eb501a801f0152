/*
 * Gives the largest bubble y: half of the view height left after the bubble's height and
 * view.dp64.
 */
package com.norleria.ads.gui.views

import androidx.appcompat.widget.AppCompatImageView
import com.norleria.ads.R

/**
 * Maximum y coordinates calculation, set to bubble
 */
internal class MaxYLambda(
    private val view: AdBubbleView
) : () -> Int? {
    override fun invoke(): Int {
        // Integer division truncates, so (2001 - 300 - 100) / 2 = 800.
        return (view.height - view.findViewById<AppCompatImageView>(R.id.iv_bubble).height - view.dp64) / 2
    }
}
