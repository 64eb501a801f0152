/*
 * Computes the click x for the bubble, so that its right edge sits view.dp16 inside the right edge
 * of iv_image.
 */
package com.norleria.ads.gui.views

import androidx.appcompat.widget.AppCompatImageView
import com.norleria.ads.R

/**
 * onClick action 'x' calculation, set to bubble
 */
internal class BubbleXOnClickLambda(
    private val view: AdBubbleView
) : () -> Float {
    /**
     * Example: image x 100, image width 300, bubble width 80 and dp16 10 give 100 + 210 = 310.
     */
    override fun invoke(): Float {
        return view.findViewById<AppCompatImageView>(R.id.iv_image).x +
                (view.findViewById<AppCompatImageView>(R.id.iv_image).width - view.findViewById<AppCompatImageView>(R.id.iv_bubble).width - view.dp16)
    }
}
