package com.norleria.ui.activities.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.reviews.ReviewsFragment
import com.norleria.ui.shownDashboard
import com.norleria.ui.shownFragments
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The pregnant dashboard's reviews card, under its heading, fits one screen (picture, subtitle, title) and opens its
 * reviews by a finger; an entry's "more" opens its page, which the stand-in answers; the close button closes, and one
 * back lands on the dashboard.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewsStartTest : AppStart() {
    @Test
    fun theReviewsCardOpensTheReviewsAndOneBackReturnsToTheDashboard() {
        val activity = pregnantStart()
        fun reviews() = activity.shownFragments().firstOrNull { it is ReviewsFragment }?.view
        fun openTheReviews() {
            idleUntil("the reviews card's picture") { activity.findViewById<View>(R.id.iv_review_image)?.let { it.isShown && it.height > 0 } == true }
            val card = activity.findViewById<View>(R.id.cv_review_image).parent as View
            assertTrue("the reviews card (picture, subtitle, title) is ${card.height} px high on a ${activity.window.decorView.height} px screen", card.height <= activity.window.decorView.height)
            val heading = (activity.findViewById<View>(R.id.rv_reviews).parent as View).findViewById<TextView>(R.id.tv_title)
            assertEquals("Reviews", heading.text.toString())
            // Touched again if an ad popup came in late and took the first touch.
            fun touchTheCard() = activity.touch(activity.findViewById(R.id.cv_review_image))
            touchTheCard()
            if (runCatching { idleUntil("the reviews", Duration.ofSeconds(5)) { reviews() != null } }.isFailure) touchTheCard()
            idleUntil("the reviews") { reviews()?.findViewById<TextView>(R.id.tv_reviews_title)?.text?.toString() == "Stand-in strollers" }
            // The screen draws as a device's does, so the slide to the reviews runs to its end.
            repeat(3) { ComposeScreen(activity).picture("reviews") }
        }
        openTheReviews()
        assertEquals(1, reviews()!!.findViewById<RecyclerView>(R.id.rv_reviews).adapter?.itemCount)

        idleUntil("the entry's more") { reviews()!!.findViewById<TextView>(R.id.tv_review_more)?.isShown == true }
        // Found again for each touch: the list may be bound again (a new adapter) while the reviews settle.
        fun more() = reviews()!!.findViewById<TextView>(R.id.tv_review_more)
        assertEquals("More", more().text.toString())
        var page: Intent? = null
        fun started() = page != null || shadowOf(activity.application).nextStartedActivity?.also { page = it } != null
        // Touched again if the first touch opened nothing under a loaded run.
        activity.touch(more())
        if (runCatching { idleUntil("the entry's page", Duration.ofSeconds(5)) { started() } }.isFailure) activity.touch(more())
        idleUntil("the entry's page") { started() }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        val answer = OkHttpClient().newCall(Request.Builder().url(page!!.data.toString()).build()).execute().use { it.code }
        assertEquals(200, answer)

        activity.touch(reviews()!!.findViewById(R.id.im_reviews_close_button))
        idleUntil("the dashboard after the close") { activity.shownDashboard() != null && reviews() == null }

        openTheReviews()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(activity.isFinishing)
        idleUntil("the dashboard again") { activity.shownDashboard() != null && reviews() == null }
    }
}

/**
 * Scrolls [view] up to the screen's upper part, then a finger goes down and up at its centre on the screen. An ad
 * popup, which lies over the whole screen and takes every touch, is closed first by its close, as a user does. Gives
 * false, touching nothing, where the screen set [view] anew meanwhile and it is no longer on the screen.
 */
internal fun Activity.touch(view: View): Boolean {
    val screen = window.decorView
    fun place() = IntArray(2).also { view.getLocationInWindow(it) }
    generateSequence(view.parent as? View) { it.parent as? View }
        .firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) }
        ?.scrollBy(0, place()[1] - screen.height / 4)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    // The popup ad may have come up while the looper ran; it shows only through the looper, so none comes after this.
    if (view.id != R.id.iv_close) findViewById<View>(R.id.ap_main)?.takeIf { it.isShown }?.let { touch(it.findViewById(R.id.iv_close)) }
    // A view that the screen set anew meanwhile is no longer where the finger would go.
    if (!view.isAttachedToWindow) return false
    val (x, y) = place().let { it[0] + view.width / 2f to it[1] + view.height / 2f }
    assertTrue("${view.resources.getResourceEntryName(view.id)} at ($x, $y) on a ${screen.width}x${screen.height} screen", y < screen.height)
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return true
}
