package com.norleria.ui.activities.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.norleria.AppHostRunner
import com.norleria.ui.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard's bubble ad (bubble_<status>, 30 s after the start) comes alone; a tap on the bubble opens the
 * ad's card.
 */
@RunWith(AppHostRunner::class)
class DashboardAdBubbleStartTest : AppStart() {
    @Test
    fun theBubbleAdComesClosedAndATapOpensItsCard() {
        val activity = startToFirstScreen(appStatus = 2).first
        val bubble = activity.findViewById<View>(R.id.ab_main)
        idleUntil("the bubble ad", Duration.ofSeconds(180)) { bubble.isShown }
        val card = bubble.findViewById<View>(com.norleria.ads.R.id.iv_image)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, card.alpha)

        val icon = bubble.findViewById<View>(com.norleria.ads.R.id.iv_bubble)
        val t = SystemClock.uptimeMillis()
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("card alpha ${card.alpha}", card.alpha > 0.9f)
    }
}
