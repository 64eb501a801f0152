/*
 * Gives the smallest bubble y: statusBarHeight plus view.dp16, the same value BubbleYOnClickLambda
 * falls back to.
 */
package com.norleria.ads.gui.views

/**
 * Minimum y coordinates calculation, set to bubble
 */
internal class MinYLambda(
    private val view: AdBubbleView
) : () -> Int {
    override fun invoke(): Int {
        return view.statusBarHeight + view.dp16
    }
}
