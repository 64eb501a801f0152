package com.norleria.ui.activities.main

import androidx.fragment.app.FragmentActivity
import com.norleria.AppHostRunner
import com.norleria.business.navigation.ViewComponent
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** From the dashboard the app starts on, the development stages screen opens its checkpoints with the loaded checks. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevelopmentCheckpointsStartTest : AppStart() {
    @Test
    fun theCheckpointsOpenFromTheDevelopmentStagesWithTheLoadedChecks() {
        val activity = developmentStages()
        val screen = ComposeScreen(activity)
        screen.click(activity.getString(R.string.im_development_stages_checkpoints))
        screen.waitFor("Stand-in motorio check, month 1")
        assertTrue(screen.texts().toString(), screen.shows("Stand-in motorio check, month 2"))
        println("picture: " + screen.picture("development-checkpoints"))
    }
}

/** From the dashboard the app starts on (a user who finished onboarding), the development stages of a child; gives the activity. */
internal fun developmentStages(): FragmentActivity {
    val activity: FragmentActivity = startToFirstScreen(appStatus = 2).first
    val child = Child(1, 1, name = "Luca", birthDateTime = LocalDateTime(2026, 10, 1, 0, 0), gender = GenderType.Male, image = null)
    (activity.supportFragmentManager.findFragmentById(R.id.fl_container) as ViewComponent<*>).vm
        .navigate(MVIScreen(NavigationScreen.DevelopmentStages.Main(child)))
    return activity
}
