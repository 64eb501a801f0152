/*
 * Measures, for an AdBubbleView, the gap between the activity content view's top and the visible
 * display frame's top, found through the view's context; it returns 0 when no activity window is
 * found.
 */
package com.norleria.ads.gui.views

import android.graphics.Rect
import android.view.View
import android.view.Window
import com.norleria.ads.gui.util.BubbleUtils

internal class AdBubbleViewStatusBarHeight(private val bubbleView: AdBubbleView) : Function0<Int> {
    override fun invoke(): Int {
        val rect = Rect()
        val window = BubbleUtils.getActivity(this.bubbleView.context)?.window
        // Offset between the content view's top and the top of the visible display frame; 0 without a window.
        return if (window == null) 0 else {
            window.decorView.getWindowVisibleDisplayFrame(rect)
            val statusBarHeight = rect.top
            val contentViewTop = window.findViewById<View>(Window.ID_ANDROID_CONTENT).top
            // For example, a frame top of 24 and a content top of 80 give 56.
            contentViewTop - statusBarHeight
        }
    }
}
