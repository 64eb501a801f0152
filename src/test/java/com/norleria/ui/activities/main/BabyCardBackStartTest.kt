package com.norleria.ui.activities.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.node.RootForTest
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import com.norleria.ui.composeTexts
import com.norleria.ui.baby.babytexts.BabyTextsFragment
import com.norleria.ui.shownDashboard
import com.norleria.ui.shownFragments
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** In a child's mode a baby text opened by a touch on its dashboard card, then one back: the baby card shows its content again. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BabyCardBackStartTest : AppStart() {
    @Test
    fun theBabyCardShowsAfterABackFromABabyText() {
        // A week old: the stand-in has baby texts for weeks 1 and 2.
        val activity = childStart(1)
        val screen = ComposeScreen(activity)
        // The baby card: the dashboard's composition that shows the baby's age in weeks, laid out.
        fun babyCard() = activity.findViewById<View>(R.id.ll_root).allViews()
            .filter { it is RootForTest && it.composeTexts().any { text -> "° settimana" in text } }
            .any { it.isShown && it.height > 0 }
        idleUntil("the baby card") { babyCard() }
        // The dashboard settles (its fetched cards and the ads come in) while the user reads it.
        screen.waitFor("Stand-in thank-you from your baby")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        fun text() = activity.shownFragments().firstOrNull { it is BabyTextsFragment }
        fun card() = activity.findViewById<View>(R.id.cv_topleft)
        idleUntil("the baby-text card") { card()?.run { isShown && width > 0 } == true }
        // Twice: the card shows after each back.
        repeat(2) {
            // A finger on the card: down and up at its place.
            val t = SystemClock.uptimeMillis()
            card().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, card().width / 2f, card().height / 2f, 0))
            card().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, card().width / 2f, card().height / 2f, 0))
            idleUntil("the baby text") { text() != null }
            // As the reader's screen settles: the bar has slid away under the text.
            idleUntil("the tab bar hidden") { !activity.findViewById<View>(R.id.rg_main_menu).isShown }
            // The screen draws as a device's does, so the slide to the text runs to its end.
            repeat(3) { screen.picture("baby-text") }

            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertFalse(activity.isFinishing)
            idleUntil("the dashboard again") { activity.shownDashboard() != null && text() == null }
            idleUntil("the tab bar") { activity.findViewById<View>(R.id.rg_main_menu).run { isShown && translationY == 0f } }
            idleUntil("the baby card again", Duration.ofSeconds(10)) { babyCard() }
        }
        screen.picture("baby-card-back")
    }
}
