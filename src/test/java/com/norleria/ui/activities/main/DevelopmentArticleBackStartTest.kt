package com.norleria.ui.activities.main

import com.norleria.AppHostRunner
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.info.InfoFragment
import com.norleria.ui.mvi.MVIFragment
import com.norleria.ui.shownDashboard
import com.norleria.ui.shownFragments
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** One back from a month's article of the development stages lands on the development stages, not on the dashboard. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevelopmentArticleBackStartTest : AppStart() {
    @Test
    fun oneBackFromAMonthsArticleLandsOnTheDevelopmentStages() {
        val activity = developmentStages()
        val screen = ComposeScreen(activity)
        screen.click(activity.getString(R.string.im_development_stages_article_type_motor))
        idleUntil("the month's article") { activity.shownFragments().any { it is InfoFragment } }
        // The screen draws as a device's does, so the slide from the development stages to the article runs to its end.
        repeat(3) { screen.picture("development-article") }

        activity.onBackPressed()
        idleUntil("the development stages again") {
            activity.shownFragments().none { it is InfoFragment } && activity.shownFragments().any {
                ((it as? MVIFragment)?.vm?.arguments as? MVIScreen)?.navigationScreen is NavigationScreen.DevelopmentStages.Main
            }
        }
        screen.waitFor(activity.getString(R.string.im_development_stages_article_type_motor), Duration.ofSeconds(5))
        assertNull(activity.shownDashboard())
        assertFalse(activity.isFinishing)
    }
}
