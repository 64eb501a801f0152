/*
 * Checks the label and drawable each bottom-bar tab object returns from toTabResources for a given
 * app mode, fertility state and mode name. Koin is started with factories for the four tab screens
 * before each test and stopped after it, so every test gets its own Koin.
 */
package com.norleria.ui.resources.main

import android.content.Context
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import com.norleria.business.logic.main.CommunityTabV2Screen
import com.norleria.business.logic.main.DashboardV2TabScreen
import com.norleria.business.logic.main.ProfileTabScreen
import com.norleria.business.logic.main.ToolsTabScreen
import com.norleria.business.screens.community.CommunityScreen
import com.norleria.business.screens.dashboard.DashboardScreen
import com.norleria.business.screens.profile.ProfileScreen
import com.norleria.business.screens.tools.ToolsScreen
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bottom bar's tabs get their label and icon from the app's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TabResourcesTest {
    private lateinit var resources: Resources
    /**
     * One pregnancy state is shared by the tests; only the dashboard's icon is expected to follow
     * the state.
     */
    private val pregnancy = FertilityState.Pregnancy(months = 5, weeks = 22, birthMonth = 9, trimester = 2, twins = false)

    @Before
    fun readResourcesAndStartKoin() {
        resources = ApplicationProvider.getApplicationContext<Context>().resources
        // The tab objects look their screens up in Koin when first used.
        startKoin {
            modules(module {
                factory { CommunityScreen() }
                factory { DashboardScreen() }
                factory { ProfileScreen() }
                factory { ToolsScreen() }
            })
        }
    }

    @After
    fun stopKoinAgain() {
        // startKoin runs before every test, and Koin refuses a second start while one is running,
        // so each test must stop it.
        stopKoin()
    }

    @Test
    fun communityProfileAndToolsTabsShowTheirOwnLabelAndIcon() {
        // All three get the same name, which their label is expected to ignore in favour of their
        // own string.
        val community = CommunityTabV2Screen.toTabResources(AppMode.User, pregnancy, "Gravidanza", resources)
        val profile = ProfileTabScreen.toTabResources(AppMode.User, pregnancy, "Gravidanza", resources)
        val tools = ToolsTabScreen.toTabResources(AppMode.User, pregnancy, "Gravidanza", resources)
        // Comparing label and icon as one pair reports both when either is wrong.
        assertEquals(resources.getString(R.string.im_community_button) to R.drawable.se_community_menu_v2, community.text to community.image)
        assertEquals(resources.getString(R.string.im_profile_button) to R.drawable.se_profile_menu_v2, profile.text to profile.image)
        assertEquals(resources.getString(R.string.im_tool_button) to R.drawable.se_tools_menu, tools.text to tools.image)
    }

    @Test
    fun theDashboardTabIsNamedAfterTheModeAndDrawnForTheUsersCondition() {
        fun icon(state: FertilityState) = DashboardV2TabScreen.toTabResources(AppMode.User, state, "Modo", resources).image
        // The dashboard's label is the mode name passed in, unchanged.
        assertEquals("Modo", DashboardV2TabScreen.toTabResources(AppMode.User, pregnancy, "Modo", resources).text)
        assertEquals(R.drawable.se_pregnancy_menu_v2, icon(pregnancy))
        assertEquals(R.drawable.se_fertility_menu_v2, icon(FertilityState.Fertility))
        assertEquals(R.drawable.se_postpartum_menu_v2, icon(FertilityState.PostPartum))
        // A user with no condition gets the baby icon.
        assertEquals(R.drawable.se_baby_menu_v2, icon(FertilityState.NoCondition))
    }

    @Test
    fun aChildsModeAlwaysShowsTheBabyIcon() {
        val child = Child(
            localID = 1, serverID = 10, name = "Elisa", birthDateTime = LocalDateTime(2021, 2, 18, 6, 4),
            gender = GenderType.Female, image = null
        )
        // The pregnancy state is passed on purpose: in a child's mode the icon must ignore it.
        val dashboard = DashboardV2TabScreen.toTabResources(AppMode.Child(child), pregnancy, "Elisa", resources)
        assertEquals(R.drawable.se_baby_menu_v2, dashboard.image)
    }
}
