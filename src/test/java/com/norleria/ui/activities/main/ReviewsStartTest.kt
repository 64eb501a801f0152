package com.norleria.ui.activities.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.AppHostRunner
import com.norleria.ui.R
import com.norleria.ui.fragments.reviews.ReviewsFragment
import com.norleria.ui.shownDashboard
import com.norleria.ui.shownFragments
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The pregnant dashboard's reviews card opens its reviews; one back lands on the dashboard. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewsStartTest : AppStart() {
    @Test
    fun theReviewsCardOpensTheReviewsAndOneBackReturnsToTheDashboard() {
        val activity = pregnantStart()
        idleUntil("the reviews card") { activity.findViewById<View>(R.id.cv_review_image)?.isShown == true }
        activity.findViewById<View>(R.id.cv_review_image).performClick()
        fun reviews() = activity.shownFragments().firstOrNull { it is ReviewsFragment }?.view
        idleUntil("the reviews") { reviews()?.findViewById<TextView>(R.id.tv_reviews_title)?.text?.toString() == "Stand-in strollers" }
        assertEquals(1, reviews()!!.findViewById<RecyclerView>(R.id.rv_reviews).adapter?.itemCount)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(activity.isFinishing)
        idleUntil("the dashboard again") { activity.shownDashboard() != null && reviews() == null }
    }
}
