package com.norleria.ui.activities.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norleria.AppHostRunner
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.stubs.servers.StubServers
import com.norleria.ui.R
import java.nio.file.Path
import java.util.UUID
import com.norleria.network.api.AuthApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.time.Duration
import me.aartikov.alligator.Screen
import com.norleria.business.navigation.ViewComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.norleria.business.screens.dashboard.DashboardScreen
import com.norleria.business.screens.generic.TabScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.imamma.navigation.NavigationScreen
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as the manifest starts it (AppClass, then MainActivity) with the stand-in servers, up to the
 * screen the splash moves on to. Each start is a class of its own, run in a JVM of its own (surefire forks a JVM a
 * class), as the app's process-wide state (objects such as AppState) starts once a process.
 */
@RunWith(AppHostRunner::class)
abstract class AppStart {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        }
    }

    @After
    fun stop() {
        stopKoin()
    }
}

/** A first run (im_prefs_app_status 0). */
@RunWith(AppHostRunner::class)
class MainActivityStartTest : AppStart() {
    @Test
    fun aFirstRunLandsOnTheOnboardingWalkthrough() {
        val screen = startToFirstScreen(appStatus = 0).second
        assertEquals(NavigationScreen.Onboarding.StarterWalkthrough, (screen as MVIScreen).navigationScreen)
    }
}

/** The same start for a user who finished onboarding (im_prefs_app_status 2). */
@RunWith(AppHostRunner::class)
class MainActivityFinishedOnboardingStartTest : AppStart() {
    @Test
    fun aFinishedOnboardingLandsOnTheDashboardTab() {
        val screen = startToFirstScreen(appStatus = 2).second
        assertTrue((screen as TabScreen).innerScreen is DashboardScreen)
    }

    @Test
    fun theTabBarLiesBelowTheScreensWithFourItemsSideBySideAndATapSwitchesTheScreen() {
        val activity = startToFirstScreen(appStatus = 2).first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun bounds(view: android.view.View) = IntArray(2).also { view.getLocationInWindow(it) }
            .let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val container = bounds(activity.findViewById(R.id.fl_container))
        val bar = activity.findViewById<com.norleria.ui.views.common.radio.LayoutRadioGroup>(R.id.rg_main_menu)
        val tabs = (0 until bar.childCount).map { bar.getChildAt(it) as com.norleria.ui.views.common.radio.LayoutRadioButton }
        val items = tabs.map(::bounds)
        val width = activity.window.decorView.width
        assertEquals(4, items.size)
        assertTrue("container $container above the bar ${bounds(bar)}", container.height() > 0 && container.bottom <= bounds(bar).top)
        items.forEach { assertTrue("item $it within the bar and the screen", it.width() > 0 && it.height() > 0 && it.top >= container.bottom && it.left >= 0 && it.right <= width) }
        items.zipWithNext { a, b -> assertTrue("$a beside $b", a.right <= b.left && a.top == b.top) }

        tabs[1].layout!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.fl_container) as ViewComponent<*>).vm.arguments
        assertTrue("$screen", screen is TabScreen && screen.innerScreen !is DashboardScreen)
    }
}

/**
 * A user who finished onboarding has an account: signs one up at the stand-in through the app's AuthApi and
 * keeps what LoginCloudWorker keeps after a login.
 */
private fun signedUp(preferences: Preferences) {
    fun text(value: String) = value.toRequestBody("text/plain".toMediaType())
    val email = "start-${UUID.randomUUID()}@example.org"
    val user = GlobalContext.get().get<Retrofit>().create(AuthApi::class.java).register(
        text(email), text("Anna"), text("Rossi"), text("Secret1"), text("Secret1"), text("it"),
        text("anna" + UUID.randomUUID().toString().take(6)), text("1"), text("0"), text("0"), text("1"), text("1"),
        null, null, null, null, text("631152000"), text("0"), text(""), null, null, null, null
    ).execute().body()!!
    preferences.put("im_prefs_auth_token", user.token)
    preferences.put("im_prefs_auth_email", email)
    preferences.put("im_prefs_auth_password", "Secret1", true)
    preferences.put("im_prefs_auth_registered", true)
}

/**
 * Puts im_prefs_app_status (when given) through the app's own preferences, opens MainActivity and runs its
 * main looper in steps, while the background work goes on, until the splash has made way for another
 * screen; returns the activity and the screen of the fragment in its container.
 */
internal fun startToFirstScreen(appStatus: Int?, timeout: Duration = Duration.ofSeconds(60)): Pair<FragmentActivity, Screen> {
    val koin = GlobalContext.get()
    if (appStatus == 2) signedUp(koin.get())
    if (appStatus != null) koin.get<Preferences>().put("im_prefs_app_status", appStatus)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val end = System.nanoTime() + timeout.toNanos()
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The fragment hands its screen to its view model (AbsFragment.onViewCreated) and clears its arguments.
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.fl_container) as? ViewComponent<*>)?.vm?.arguments
        if (screen != null && screen.javaClass.simpleName != "SplashScreen") return activity to screen
        Thread.sleep(20)
    }
    throw AssertionError("the splash did not move on within $timeout")
}
