package com.norleria.ui.activities.main

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.norleria.AppHostRunner
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.stubs.servers.StubServers
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import java.nio.file.Path
import java.util.UUID
import com.norleria.network.api.AuthApi
import com.norleria.data.AuthRepository
import com.norleria.data.UserRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
        val (activity, screen) = startToFirstScreen(appStatus = 2)
        assertTrue((screen as TabScreen).innerScreen is DashboardScreen)
        // The dashboard settles: frames follow the clock, and the background work (the ads sync, then the
        // dashboard's fetch) brings the stand-in's cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        idleUntil("the dashboard's cards") { activity.findViewById<ViewGroup>(R.id.ll_root).childCount > 0 }

        // The tab bar lies below the screens, its four items side by side within the screen, and a tap switches.
        fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
            .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val container = bounds(activity.findViewById(R.id.fl_container))
        val bar = activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu)
        val tabs = (0 until bar.childCount).map { bar.getChildAt(it) as LayoutRadioButton }
        val items = tabs.map(::bounds)
        val width = activity.window.decorView.width
        assertEquals(4, items.size)
        assertTrue("container $container above the bar ${bounds(bar)}", container.height() > 0 && container.bottom <= bounds(bar).top)
        items.forEach { assertTrue("item $it within the bar and the screen", it.width() > 0 && it.height() > 0 && it.top >= container.bottom && it.left >= 0 && it.right <= width) }
        items.zipWithNext { a, b -> assertTrue("$a beside $b", a.right <= b.left && a.top == b.top) }
        tabs[1].layout!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tab = (activity.supportFragmentManager.findFragmentById(R.id.fl_container) as ViewComponent<*>).vm.arguments
        assertTrue("$tab", tab is TabScreen && tab.innerScreen !is DashboardScreen)
    }
}

/**
 * A first run of a user who has an account: the walkthrough's login, then the login screen, against the stand-in; the
 * walkthrough goes on to its permissions page, where Back leaves a page.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginStartTest : AppStart() {
    @Test
    fun aLoginFromTheLoginScreenStoresTheUsersToken() {
        val (activity, email) = loggedInFromTheLoginScreen()
        assertEquals(email, GlobalContext.get().get<UserRepository>().user?.email)
        ComposeScreen(activity).waitFor(activity.getString(R.string.im_onboarding_perm_continuebutton))
        backTwiceLeavesAPage(activity, "login")
    }

}

/**
 * A first run of [user] (a new one by default) who logs in from the walkthrough's login screen, up to the login;
 * gives the activity and the e-mail.
 */
internal fun loggedInFromTheLoginScreen(user: Pair<String, String> = signedUp()): Pair<FragmentActivity, String> {
    val (email, password) = user
    val activity = startToFirstScreen(appStatus = 0).first
    val screen = ComposeScreen(activity)
    val haveAccount = activity.getString(R.string.im_onboarding_have_account)
    screen.waitFor(haveAccount)
    // The screen draws as a device's does (Compose lays out as it draws), then a finger's down and up on the words.
    screen.picture("first-run-start")
    screen.drag(screen.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == haveAccount } == true }, 0f)
    // The login screen draws as a device's does, so the walkthrough's slide out runs to its end.
    repeat(2) { screen.picture("first-run-login") }
    logIn(activity, email, password)
    return activity to email
}

/** On the page shown, Back twice as the system delivers a key press: a page stays on screen (or the app closes). */
internal fun backTwiceLeavesAPage(activity: FragmentActivity, name: String) {
    val screen = ComposeScreen(activity)
    repeat(3) { screen.picture("$name-before-back") }
    repeat(2) {
        activity.onBackPressed()
        screen.picture("$name-back-$it")
        assertTrue("on screen: ${screen.texts()}", activity.isFinishing || screen.texts().isNotEmpty())
    }
}

/** Fills the login screen, once it shows, with [email] and [password] and taps its button, up to the login. */
internal fun logIn(activity: FragmentActivity, email: String, password: String) {
    idleUntil("the login screen") { activity.findViewById<View>(R.id.bt_login)?.isShown == true }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the form refills itself after 200 ms
    fun field(id: Int) = activity.findViewById<View>(id).findViewById<EditText>(R.id.et_field)
    field(R.id.ef_login_email).setText(email)
    field(R.id.ef_login_password).setText(password)
    activity.findViewById<View>(R.id.bt_login).performClick()
    val preferences = GlobalContext.get().get<Preferences>()
    idleUntil("the login") { preferences.get("im_prefs_auth_token", "").isNotEmpty() }
}

/**
 * Signs a new user up at the stand-in through the app's AuthApi, as registration leaves one: the phone confirmed
 * by SMS, the privacy policy accepted, the address confirmed through the link the stand-in mails (its log);
 * gives the e-mail and password.
 */
internal fun signedUp(): Pair<String, String> {
    fun text(value: String) = value.toRequestBody("text/plain".toMediaType())
    val email = "start-${UUID.randomUUID()}@example.org"
    val api = GlobalContext.get().get<Retrofit>().create(AuthApi::class.java)
    val sms = api.validateNumber(null, "+39 3" + (100000000..999999999).random()).execute().body()!!
    val user = api.register(
        text(email), text("Anna"), text("Rossi"), text("Secret1"), text("Secret1"), text("it"),
        text("anna" + UUID.randomUUID().toString().take(6)), text("1"), text("0"), text("0"), text("1"), text("1"),
        null, null, null, null, text("631152000"), text("${sms.confirmSmsId}"), text(""), null, null, null, null
    ).execute().body()!!
    api.updateUser(user.token, policyAccepted = 1).execute()
    val mail = "E-mail to $email: confirm your address at "
    val link = Path.of(System.getProperty("stub.servers.dir"), "stub-servers.log").toFile().readLines()
        .last { mail in it }.substringAfter(mail)
    OkHttpClient().newCall(Request.Builder().url(link).build()).execute().close()
    return email to "Secret1"
}

/** A user who finished onboarding has logged in: through the app's own login (LoginCloudWorker carries it out). */
private fun loggedIn() {
    val (email, password) = signedUp()
    val koin = GlobalContext.get()
    MainScope().launch { koin.get<AuthRepository>().login(email, password) }
    idleUntil("the login") { koin.get<UserRepository>().user != null }
}

/** Runs the main looper in steps, while the background work goes on, until [done] holds. */
internal fun idleUntil(what: String, timeout: Duration = Duration.ofSeconds(60), done: () -> Boolean) {
    val end = System.nanoTime() + timeout.toNanos()
    while (!done()) {
        if (System.nanoTime() > end) throw AssertionError("$what did not end within $timeout")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/**
 * Puts im_prefs_app_status (when given) through the app's own preferences (with 2, a logged-in user), opens
 * MainActivity (with [intent] when given, as a tapped notification does) and runs its main looper until the
 * splash has made way for another screen; returns the activity and the screen of the fragment in its container.
 */
internal fun startToFirstScreen(appStatus: Int?, timeout: Duration = Duration.ofSeconds(60), intent: Intent? = null): Pair<FragmentActivity, Screen> {
    val koin = GlobalContext.get()
    if (appStatus == 2) loggedIn()
    if (appStatus != null) koin.get<Preferences>().put("im_prefs_app_status", appStatus)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    // The fragment hands its screen to its view model (AbsFragment.onViewCreated) and clears its arguments.
    fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.fl_container) as? ViewComponent<*>)?.vm?.arguments
    idleUntil("the splash", timeout) { screen().let { it != null && it.javaClass.simpleName != "SplashScreen" } }
    return activity to screen()!!
}
