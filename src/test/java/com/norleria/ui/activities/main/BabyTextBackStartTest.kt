package com.norleria.ui.activities.main

import android.os.Looper
import android.view.View
import com.norleria.AppHostRunner
import com.norleria.imamma.baby_texts.models.business.BabyText
import com.norleria.imamma.baby_texts.models.business.TimeInfo
import com.norleria.imamma.baby_texts.models.business.TimeType
import com.norleria.imamma.baby_texts.models.business.Title
import com.norleria.ui.R
import com.norleria.ui.baby.babytexts.BabyTextsFragment
import com.norleria.ui.community.fragment.ChatFragment
import com.norleria.ui.shownDashboard
import com.norleria.ui.shownFragments
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** One system back from a baby text opened from the dashboard lands on the dashboard, with its tab bar, whose cards open again. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BabyTextBackStartTest : AppStart() {
    @Test
    fun oneBackFromABabyTextLandsOnTheDashboard() {
        val activity = startToFirstScreen(appStatus = 2).first
        fun shown() = activity.shownFragments()
        fun dashboard() = activity.shownDashboard()
        idleUntil("the dashboard") { dashboard() != null }
        // Opened as the dashboard's baby-text cards open it (see BabyTextsStartTest).
        dashboard()!!.parentsBabyText(BabyText(Title.Parents, "<p>Sleep comes in short stretches.</p>", TimeInfo(3, TimeType.Week), 3, null))
        idleUntil("the baby text") { shown().any { it is BabyTextsFragment } }
        // As the reader's screen settles: the bar has slid away under the text.
        idleUntil("the tab bar hidden") { !activity.findViewById<View>(R.id.rg_main_menu).isShown }

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(activity.isFinishing)
        idleUntil("the dashboard again") { dashboard() != null && shown().none { it is BabyTextsFragment } }
        idleUntil("the tab bar") { activity.findViewById<View>(R.id.rg_main_menu).run { isShown && translationY == 0f } }

        idleUntil("the chat card") { activity.findViewById<View>(R.id.cv_chat)?.isShown == true }
        activity.findViewById<View>(R.id.cv_chat).performClick()
        idleUntil("the chat") { shown().any { it is ChatFragment } }
    }
}
