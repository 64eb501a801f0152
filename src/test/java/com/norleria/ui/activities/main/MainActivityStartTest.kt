package com.norleria.ui.activities.main

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norleria.AppHostRunner
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.stubs.servers.StubServers
import com.norleria.ui.R
import java.nio.file.Path
import java.time.Duration
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as the manifest starts it (AppClass, then MainActivity) with the stand-in servers, up to the
 * screen the splash moves on to. The start path's classes are named, not imported, while some of them
 * wait on build-tools/left-out.txt.
 */
@RunWith(AppHostRunner::class)
class MainActivityStartTest {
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

    @Test
    fun aFirstRunLandsOnTheOnboardingWalkthrough() {
        val screen = startToFirstScreen(appStatus = null).second
        assertEquals("com.norleria.business.screens.onboarding.MVIScreen", screen.javaClass.name)
        assertEquals("com.norleria.imamma.navigation.NavigationScreen\$Onboarding\$StarterWalkthrough",
            screen.javaClass.getMethod("getNavigationScreen").invoke(screen).javaClass.name)
    }

    @Test
    fun aFinishedOnboardingLandsOnTheDashboardTab() {
        val screen = startToFirstScreen(appStatus = 2).second
        assertEquals("com.norleria.business.screens.generic.TabScreen", screen.javaClass.name)
        assertEquals("com.norleria.business.screens.dashboard.DashboardScreen",
            screen.javaClass.getMethod("getInnerScreen").invoke(screen).javaClass.name)
    }
}

/**
 * Robolectric starts no bound service: binds Firebase's session service (from firebase-sessions' manifest) to
 * the service itself, as Android does, before Firebase's sessions client sends its lifecycle events to it.
 */
private fun bindFirebaseSessionService() {
    val app = RuntimeEnvironment.getApplication()
    val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
    val binder = Robolectric.buildService(service).create().get().onBind(Intent(app, service))
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, service), binder)
}

/**
 * Puts im_prefs_app_status (when given) through the app's own preferences, opens MainActivity and runs its
 * main looper in steps, while the background work goes on, until the splash has made way for another
 * screen; returns the activity and the screen of the fragment in its container.
 */
internal fun startToFirstScreen(appStatus: Int?, timeout: Duration = Duration.ofSeconds(60)): Pair<FragmentActivity, Screen> {
    bindFirebaseSessionService()
    val koin = GlobalContext.get()
    if (appStatus != null) koin.get<Preferences>().put("im_prefs_app_status", appStatus)
    @Suppress("UNCHECKED_CAST")
    val main = Class.forName("com.norleria.ui.activities.main.MainActivity") as Class<out Activity>
    val activity = Robolectric.buildActivity(main).setup().get() as FragmentActivity
    val resolver = koin.get<ScreenResolver>()
    val end = System.nanoTime() + timeout.toNanos()
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fl_container)
            ?.let { resolver.getScreenOrNull<Screen>(it) }
        if (screen != null && screen.javaClass.simpleName != "SplashScreen") return activity to screen
        Thread.sleep(20)
    }
    throw AssertionError("the splash did not move on within $timeout")
}
