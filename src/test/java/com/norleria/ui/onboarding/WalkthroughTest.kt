/*
 * Drives a first run of the app through its onboarding, tapping Compose screens by their labels
 * and taking a picture at each stage. The first test picks a last period exactly ten weeks back on
 * the date wheels and then polls the fragment in fl_container until its view model's arguments are
 * a TabScreen. It then checks three results: the dashboard is the inner screen, app status 2 is
 * stored where the run started with 0, and the repository's pregnancy starts at that date's local
 * midnight in epoch seconds. The second test opens the "only a baby" sheet twice, swiping it away
 * each time.
 */
package com.norleria.ui.onboarding

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norleria.AppHostRunner
import com.norleria.business.navigation.ViewComponent
import com.norleria.business.screens.dashboard.DashboardScreen
import com.norleria.business.screens.generic.TabScreen
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.PregnancyRepository
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.startToFirstScreen
import java.time.Duration
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A first run through the onboarding walkthrough, tapped on its Compose screens, as a pregnant woman. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalkthroughTest : AppStart() {
    @Test
    fun aPregnantWomanGoesThroughTheWalkthroughToTheMainTabs() {
        // The run starts with app status 0; the end of the first test expects 2 under the
        // im_prefs_app_status key.
        val activity = startToFirstScreen(appStatus = 0).first
        val screen = ComposeScreen(activity)
        screen.click("Onboarding start")
        screen.click("Onboarding gender female")
        screen.click("Onboarding condition pregnant")
        screen.picture("1-pregnancy-settings")

        // The last period ten weeks ago, picked on the date field's wheels.
        val lastPeriod = LocalDate.now().minusWeeks(10)
        screen.click("Onboarding status settings conception select date")
        // The wheel helper throws if the text shown matches no value in the given range, so each
        // range must cover every value the wheel can show.
        screen.wheel("Date year", lastPeriod.year, 2000..2100) { it.toString() }
        screen.wheel("Date month", lastPeriod.monthValue, 1..12) {
            // A month wheel row reads as the short month name in the default locale with its first
            // letter upper-cased, e.g. Month.of(3) gives "Mar" in English.
            Month.of(it).getDisplayName(TextStyle.SHORT, Locale.getDefault()).replaceFirstChar { c -> c.uppercase(Locale.ROOT) }
        }
        screen.wheel("Date day", lastPeriod.dayOfMonth, 1..31) { it.toString() }
        screen.picture("2-pregnancy-date")
        screen.click("Cellphonefield prefix buttonconfirm")
        // The field shows the picked date zero-padded as day/month/year, so waiting for that text
        // proves all three wheels landed.
        screen.waitFor(lastPeriod.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        screen.click("Onboarding status settings conception confirm")

        // The last period is a whole number of weeks back, so the summary shows zero extra days.
        screen.waitFor("10 weeks and 0 days")
        screen.picture("3-pregnancy-summary")
        screen.click("Onboarding status settings continue")
        screen.click("Onboarding baby landing skip")
        screen.picture("4-register-invitation")
        repeat(3) { screen.click("Onboarding register button title next") }
        screen.click("Onboarding register skip toolbar")
        screen.picture("5-permissions")
        // The first Continue asks for the permission (the host's system prompt stays unanswered), the next one
        // ends the walkthrough once the first is through.
        screen.click("Onboarding permission continuebutton")
        // Ten rounds of 100 ms sleep plus 100 ms of looper time move both the wall clock and the
        // main looper about a second ahead.
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        screen.click("Onboarding permission continuebutton")

        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        // Null when the container holds no ViewComponent, which the loop below treats as not yet
        // on the tabs.
        fun shown() = (activity.supportFragmentManager.findFragmentById(R.id.fl_container) as? ViewComponent<*>)?.vm?.arguments
        // Polls for up to 30 s of real time; on timeout the assertion below reports what was shown
        // instead.
        while (shown() !is TabScreen && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // About two more seconds of both clocks before the picture.
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        screen.picture("6-main-tabs")
        assertTrue("on screen: ${shown()}", (shown() as? TabScreen)?.innerScreen is DashboardScreen)
        assertEquals(2, GlobalContext.get().get<Preferences>().get("im_prefs_app_status", 0))
        val pregnancy = GlobalContext.get().get<PregnancyRepository>().currentPregnancy!!
        assertEquals(lastPeriod.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), pregnancy.startDateSeconds.toLong())
    }

    /** Turns the number wheel under [label] of the date picker, a row at a time, until it shows [value]. */
    private fun ComposeScreen.wheel(label: String, value: Int, values: IntRange, shown: (Int) -> String) {
        waitFor(label)
        repeat(40) {
            val nodes = nodes()
            // Under the label: the value before, the chosen one, the value after.
            val middle = nodes[nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == label } + 2]
            val current = values.firstOrNull { shown(it) == middle.config[SemanticsProperties.Text].first().text }
                ?: throw AssertionError("$label shows ${middle.config[SemanticsProperties.Text]}")
            if (current == value) return
            // Dragging down a row shows the value before.
            drag(middle, middle.boundsInRoot.height * 1.9f * (if (current > value) 1 else -1))
        }
        throw AssertionError("$label did not reach $value")
    }
}

/** The walkthrough's "only a baby" choice asks again in a sheet; a sheet swiped away comes back on the next tap. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnlyBabySheetTest : AppStart() {
    @Test
    fun aSheetSwipedAwayOpensAgain() {
        val activity = startToFirstScreen(appStatus = 0).first
        val screen = ComposeScreen(activity)
        screen.click("Onboarding start")
        screen.click("Onboarding gender female")
        // Throws if no node carries the sheet title text, so the title stays in the tree even when
        // swiped away.
        fun title() = screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Onboarding condition skip title" }
        // A sheet counts as shown while its title's top lies above the bottom of the window.
        fun sheetShown() = title().boundsInRoot.top < activity.window.decorView.height
        // The second round proves that a tap after a swipe opens the sheet again.
        repeat(2) {
            screen.click("Onboarding condition postpartum")
            screen.picture("b$it-only-baby-sheet")
            assertTrue("sheet $it not shown", sheetShown())
            // Drags the title 800 px downward to swipe the sheet off.
            screen.drag(title(), 800f)
            screen.picture("b$it-sheet-swiped")
            assertTrue("sheet $it not swiped away", !sheetShown())
        }
    }
}
