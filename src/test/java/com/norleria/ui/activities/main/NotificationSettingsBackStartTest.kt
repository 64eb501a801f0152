/*
 * Runs the same round twice from the profile tab: open notification settings from the profile row,
 * leave them with one back action, and wait for the profile again. The first round uses system
 * Back and the second the toolbar's arrow. Each round asserts that the activity does not finish,
 * and that the profile returns with the settings title gone.
 */
package com.norleria.ui.activities.main

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** One back from notification settings, system back or the toolbar arrow, lands on the profile once. */
@RunWith(AppHostRunner::class)
class NotificationSettingsBackStartTest : AppStart() {
    @Test
    fun oneBackFromNotificationSettingsLandsOnTheProfile() {
        val activity = startToFirstScreen(appStatus = 2).first
        val screen = ComposeScreen(activity)
        val row = activity.getString(R.string.im_profile_setting_notifications)
        val title = activity.getString(R.string.im_notification_settings)
        // True when any window has a shown view whose text matches the profile's notifications
        // row, so the check still works when the screens sit in other windows.
        fun onProfile() = screen.windows().any { root ->
            ArrayList<View>().also { root.findViewsWithText(it, row, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
        }
        (activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(3) as LayoutRadioButton).layout!!.performClick()
        // Two back actions, both run by the same loop body, so each has to land on the profile
        // from a fresh opening.
        for (back in listOf({ activity.onBackPressed() }, {
            // The toolbar's arrow: the topmost button (the switches below are not buttons), which has no label.
            screen.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
                .minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!.invoke()
        })) {
            // The second round starts only after the first has come back to the profile, so this
            // wait also covers the return from the previous back.
            idleUntil("the profile") { onProfile() }
            screen.tapView(row)
            screen.waitFor(title)
            back()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // A back that closed the activity instead of the settings fails here, before the
            // profile is looked for.
            assertFalse(activity.isFinishing)
            idleUntil("the profile again") { onProfile() && !screen.shows(title) }
        }
    }
}
