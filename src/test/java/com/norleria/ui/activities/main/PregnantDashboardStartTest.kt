package com.norleria.ui.activities.main

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norleria.AppHostRunner
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyType
import com.norleria.ui.R
import com.norleria.ui.allViews
import com.norleria.ui.picture
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A user who finished onboarding adds a pregnancy (through the app's PregnancyRepository, as the add-pregnancy
 * screens do) and opens the app again: the dashboard is the pregnant one and binds its cards, the weekly
 * articles card among them.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PregnantDashboardStartTest : AppStart() {
    @Test
    fun aPregnantUsersDashboardBindsItsWeeklyArticlesCard() {
        val activity = pregnantStart()
        val activityTitle = activity.getString(R.string.im_pregnancy_info_activity)
        fun weeklyCard() = activity.window.decorView.allViews().firstOrNull { it.id == R.id.cv_bottomleft }
        for (step in 1..100) {
            if ((weeklyCard()?.findViewById<TextView>(R.id.tv_title)?.text ?: "") == activityTitle) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(weeklyCard()?.findViewById<TextView>(R.id.tv_title)?.text == activityTitle)
        assertTrue(weeklyCard()!!.visibility == View.VISIBLE)
        // The mother's tile shows once the week's texts (week 13 here) are in.
        idleUntil("the mother's tile") { activity.findViewById<View>(R.id.cv_topleft)?.visibility == View.VISIBLE }

        // The card laid out at the window's width for its picture (the layouts are still being placed).
        val screen = activity.window.decorView
        val card = weeklyCard()!!.parent as View
        card.measure(MeasureSpec.makeMeasureSpec(screen.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(screen.height, MeasureSpec.AT_MOST))
        card.layout(0, 0, card.measuredWidth, card.measuredHeight)
        println("Dashboard picture: ${screen.picture("pregnant-dashboard.png")}, weekly card: ${card.picture("pregnant-weekly-card.png")}")
        assertEquals("Your week", card.findViewById<TextView>(R.id.tv_your_week).text.toString())
    }

    @Test
    fun thePregnancyScreenShowsTheBabysSizeAtWeek30() {
        val activity = pregnantStart(weeks = 29)
        // The screen reads the sizes as it opens: a user waits for the dashboard to have them.
        idleUntil("the sizes") { GlobalContext.get().get<PregnancyRepository>().fetusSizes.isNotEmpty() }
        idleUntil("the pregnancy card") { activity.findViewById<View>(R.id.cv_pregnancy_summary)?.isShown == true }
        activity.touch(activity.findViewById(R.id.cv_pregnancy_summary))
        fun bigAs() = activity.findViewById<TextView>(R.id.tv_fetus_big_as)?.takeIf { it.isShown }?.text?.toString() ?: ""
        idleUntil("the baby's size") { bigAs().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Pregnancy screen's size: ${activity.findViewById<View>(R.id.i_bottom_menu).picture("pregnancy-week-30.png")}")
        assertTrue(bigAs(), bigAs().endsWith("Stand-in size, week 30"))
        val size = activity.findViewById<TextView>(R.id.tv_fetus_size).text.toString()
        assertTrue(size, size.contains("kg") && size.contains("cm"))
    }
}

/** A user who finished onboarding adds a pregnancy of [weeks] weeks and opens the app again (see [startAgainAfter]). */
internal fun pregnantStart(weeks: Long = 12, loggedIn: Boolean = true): FragmentActivity {
    val start = LocalDate.now().minusWeeks(weeks).atStartOfDay().toEpochSecond(ZoneOffset.UTC).toInt()
    return startAgainAfter(loggedIn) {
        get<PregnancyRepository>().addPregnancy(
            Pregnancy(0, 0, false, start, null, null, start + 280 * 86400, null, "Anna", null, PregnancyDateType.LastPeriod, PregnancyType.Single, null, null)
        )
    }
}

/**
 * A user who finished onboarding makes a [change] through the app's repositories, as its screens do, and opens
 * the app again; gives the activity. Not [loggedIn]: onboarding finished with registration skipped (the app's
 * status 2, no account).
 */
internal fun startAgainAfter(loggedIn: Boolean = true, change: suspend Koin.() -> Unit): FragmentActivity {
    if (!loggedIn) GlobalContext.get().get<Preferences>().put("im_prefs_app_status", 2)
    startToFirstScreen(appStatus = if (loggedIn) 2 else null)
    var changed = false
    CoroutineScope(Dispatchers.Main).launch {
        GlobalContext.get().change()
        changed = true
    }
    while (!changed) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return startToFirstScreen(appStatus = null).first
}
