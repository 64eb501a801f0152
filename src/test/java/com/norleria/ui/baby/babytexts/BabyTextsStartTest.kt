/*
 * Starts as a user past onboarding and idles until the dashboard fragment shows. It then hands a
 * built BabyText to the dashboard's parentsBabyText directly, as the baby-text cards do. After
 * half a second of idling it checks that the Compose texts hold the parents title and the week
 * label, and that some TextView holds the body. Last, it lays out the BabyTextsFragment's view at
 * the window's size and writes its picture to a file.
 */
package com.norleria.ui.baby.babytexts

import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import com.norleria.imamma.baby_texts.models.business.BabyText
import com.norleria.imamma.baby_texts.models.business.TimeInfo
import com.norleria.imamma.baby_texts.models.business.TimeType
import com.norleria.imamma.baby_texts.models.business.Title
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.startToFirstScreen
import com.norleria.ui.allViews
import com.norleria.ui.composeTexts
import com.norleria.ui.picture
import com.norleria.ui.shownDashboard
import com.norleria.ui.shownFragments
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.norleria.AppHostRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * From the start (a user who finished onboarding), a baby text opened as the dashboard's baby-text cards open
 * it (DashboardViewModel.parentsBabyText) shows its title, its time and its text.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BabyTextsStartTest : AppStart() {
    @Test
    fun anOpenedBabyTextShowsItsTitleAndText() {
        val activity = startToFirstScreen(appStatus = 2).first
        // Each pass moves the main looper's clock on by 100 ms, so timed main-thread work keeps
        // running while the dashboard is awaited.
        while (activity.shownDashboard() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // The title is Parents and the time is 3 of TimeType.Week, so the checks below expect the
        // parents string and the week string formatted with 3. The body is HTML, and only its
        // sentence is searched for.
        activity.shownDashboard()!!.parentsBabyText(BabyText(Title.Parents, "<p>Sleep comes in short stretches.</p>", TimeInfo(3, TimeType.Week), 3, null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val screen = activity.window.decorView
        val texts = screen.composeTexts()
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.im_baby_parents)))
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.im_baby_week, 3)))
        assertTrue(screen.allViews().filterIsInstance<TextView>().any { it.text.contains("Sleep comes in short stretches.") })

        // The article's view laid out at the window's size for its picture (the layouts are still being placed).
        val article = activity.shownFragments().first { it is BabyTextsFragment }.view!!
        // EXACTLY specs force the view to the window's width and height before layout places it at
        // the origin, so the picture has full size even while other layout passes are still
        // pending.
        article.measure(MeasureSpec.makeMeasureSpec(screen.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(screen.height, MeasureSpec.EXACTLY))
        article.layout(0, 0, screen.width, screen.height)
        println("Baby text picture: ${article.picture("baby-text.png")}")
    }
}
