package com.norleria.ui.activities.main

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.norleria.AppHostRunner
import com.norleria.ui.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard's bubble ad (bubble_<status>, 30 s after the start) comes alone and rests fully on the screen; a
 * finger on the bubble's middle opens the ad's card.
 */
@RunWith(AppHostRunner::class)
class DashboardAdBubbleStartTest : AppStart() {
    @Test
    fun theBubbleAdComesClosedAndATapOpensItsCard() {
        val activity = startToFirstScreen(appStatus = 2).first
        val bubble = activity.findViewById<View>(R.id.ab_main)
        idleUntil("the bubble ad", Duration.ofSeconds(180)) { bubble.isShown }
        val card = bubble.findViewById<View>(com.norleria.ads.R.id.iv_image)
        val icon = bubble.findViewById<ImageView>(com.norleria.ads.R.id.iv_bubble)
        idleUntil("the bubble's picture") { icon.drawable != null }
        // The bubble springs to its resting place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0f, card.alpha)

        val at = IntArray(2).also { icon.getLocationInWindow(it) }
        val screen = activity.window.decorView
        assertTrue("the bubble at (${at[0]}, ${at[1]}), ${icon.width}x${icon.height}, on a ${screen.width}x${screen.height} screen",
            icon.width > 0 && at[0] >= 0 && at[0] + icon.width <= screen.width && at[1] >= 0 && at[1] + icon.height <= screen.height)
        // A finger at the bubble's middle (after the ad popup over the dashboard is closed, as a user does).
        activity.touch(icon)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("card alpha ${card.alpha}", card.alpha > 0.9f)
    }
}
