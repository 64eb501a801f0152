/*
 * Gives the largest bubble x: view width minus bubble width minus view.dp16.
 */
package com.norleria.ads.gui.views

import androidx.appcompat.widget.AppCompatImageView
import com.norleria.ads.R

/**
 * Maximum x coordinates calculation, set to bubble
 */
internal class MaxXLambda(
    private val view: AdBubbleView
) : () -> Int? {
    override fun invoke(): Int {
        // Example: width 1080, bubble 200 and dp16 40 give 840.
        return view.width - view.findViewById<AppCompatImageView>(R.id.iv_bubble).width - view.dp16
    }
}
