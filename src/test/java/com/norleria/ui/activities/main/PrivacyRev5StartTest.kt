package com.norleria.ui.activities.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norleria.AppHostRunner
import com.norleria.business.navigation.ViewComponent
import com.norleria.business.screens.dashboard.DashboardScreen
import com.norleria.business.screens.generic.TabScreen
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.VersioningRepository
import com.norleria.models.domain.versioning.CacheVersioning
import com.norleria.network.api.AuthApi
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import com.norleria.ui.policy_updates.PolicyUpdatesDialogFragment
import com.norleria.ui.shownFragments
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import com.squareup.moshi.Moshi
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import retrofit2.Retrofit

/**
 * A user whose account has the privacy policy's rev. 5 refused (the stand-in's setting stub.rev5.refused) logs in
 * by tap from the profile: the rev. 5 pages are answered one by one, the answers are kept at the stand-in, and
 * the dashboard follows without asking them again.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PrivacyRev5StartTest : AppStart() {
    @Test
    fun theAnsweredPagesReachTheStandInAndTheDashboardFollows() {
        val (email, password) = signedUp()
        System.setProperty("stub.rev5.refused", email)
        GlobalContext.get().get<Preferences>().put("im_prefs_app_status", 2)
        val activity = startToFirstScreen(appStatus = null).first
        fun tab(index: Int) = (activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(index) as LayoutRadioButton).layout!!.performClick()
        tab(3)
        ComposeScreen(activity).click(activity.getString(R.string.im_profile_no_access_login))
        logIn(activity, email, password)

        answerRev5Pages(activity)
        fun pager() = rev5Pager(activity)
        // The tabs come back on the profile; the dashboard's tab then opens the dashboard, not the pages again.
        fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.fl_container) as? ViewComponent<*>)?.vm?.arguments
        idleUntil("the tabs") { screen() is TabScreen }
        tab(0)
        idleUntil("the dashboard") { (screen() as? TabScreen)?.innerScreen is DashboardScreen }
        ComposeScreen(activity).picture("rev5-dashboard")
        assertTrue("the rev. 5 pages again", pager() == null)

        val flags = GlobalContext.get().get<Retrofit>().create(AuthApi::class.java).login(email, password).execute().body()!!.flags!!
        assertEquals(listOf(true, true, false, true), listOf(flags.isNewApp, flags.accept15, flags.use18, flags.newsletter))
    }
}

/**
 * The same user logs in on a first run, from the walkthrough's "have an account": after the rev. 5 pages the
 * walkthrough goes on to its next page, as a login that needs no pages does.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PrivacyRev5FirstRunStartTest : AppStart() {
    @Test
    fun afterThePagesTheWalkthroughShowsItsNextPage() {
        val activity = loggedInThroughRev5Pages()
        idleUntil("the rev. 5 pages gone") { rev5Pager(activity) == null }
        ComposeScreen(activity).picture("rev5-first-run-walkthrough")
    }
}

/**
 * The same user, on the permissions page that follows the pages, presses Back twice, as the system delivers a key
 * press: a page stays on screen (or the app closes), never an empty screen.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PrivacyRev5PermissionsBackStartTest : AppStart() {
    @Test
    fun backOnThePermissionsPageLeavesAPage() {
        backTwiceLeavesAPage(loggedInThroughRev5Pages(), "rev5")
    }
}

/**
 * A first run of the user whose account has rev. 5 refused: a finger on the walkthrough's "have an account", the
 * login, the pages answered, up to the walkthrough's next page (the permissions page).
 */
private fun loggedInThroughRev5Pages(): FragmentActivity {
    val user = signedUp()
    System.setProperty("stub.rev5.refused", user.first)
    val activity = loggedInFromTheLoginScreen(user).first
    answerRev5Pages(activity)
    ComposeScreen(activity).waitFor(activity.getString(R.string.im_onboarding_perm_continuebutton))
    return activity
}

private fun rev5Pager(activity: FragmentActivity) =
    activity.window.decorView.allViews().filter { it.id == R.id.vp_consensus && it.isShown }.singleOrNull() as? ViewPager2

/** Answers the rev. 5 pages, once they show, yes, no, yes: each answer moves the pager on to the next page. */
private fun answerRev5Pages(activity: FragmentActivity) {
    fun pager() = rev5Pager(activity)
    listOf(R.id.bt_consensus_page_ok, R.id.bt_consensus_page_ko, R.id.bt_consensus_page_ok).forEachIndexed { page, button ->
        fun holder() = (pager()?.getChildAt(0) as RecyclerView?)?.findViewHolderForAdapterPosition(page)
        idleUntil("rev. 5 page $page") { pager()?.currentItem == page && pager()?.scrollState == ViewPager2.SCROLL_STATE_IDLE && holder() != null }
        holder()!!.itemView.findViewById<View>(button).performClick()
    }
}

/**
 * A user who finished onboarding opens the app again once the stand-in's policy has a new version: the dashboard
 * shows the policy update, and while it shows the activity is made anew, as on a rotation. The update stays on the
 * screen, a finger on it opens the policy's page and one on its close closes it, and the dashboard goes on.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PolicyUpdateRecreateStartTest : AppStart() {
    @Test
    fun thePolicyUpdateOutlivesARotation() {
        startToFirstScreen(appStatus = 2)
        // The app last read the stand-in's versions while its policy was at version 4; the next start reads
        // version 5 and fetches the update, and the start after it shows the update on the dashboard.
        val koin = GlobalContext.get()
        val preferences = koin.get<Preferences>()
        val versions = koin.get<VersioningRepository>()
        idleUntil("the versions read") { versions.cacheVersioning != null }
        val older = versions.cacheVersioning!!.copy(privacyPolicyVersion = 4f)
        versions.cacheVersioning = older
        preferences.put("im_prefs_versioning", koin.get<Moshi>().adapter(CacheVersioning::class.java).toJson(older))
        startToFirstScreen(appStatus = null)
        idleUntil("the policy update fetched") { preferences.has("im_prefs_app_show_policy_update") }
        val notice = "Stand-in policy update" // v2/policy-updates.json
        val first = startToFirstScreen(appStatus = null).first
        ComposeScreen(first).waitFor(notice)
        ComposeScreen(first).picture("policy-update-shown")

        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(first)) as ActivityController<*>
        // The controller makes the activity anew as a rotation does (its view models and retained fragments kept). Its
        // last step gives the new window focus, which needs a frame drawn, and frames here come only as the clock
        // moves on: that step comes after a frame.
        try {
            controller.recreate()
        } catch (e: NullPointerException) {
            if (e.stackTrace.getOrNull(1)?.methodName != "windowFocusChanged") throw e
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            controller.windowFocusChanged(true)
        }
        val activity = controller.get() as FragmentActivity
        val screen = ComposeScreen(activity)
        screen.waitFor(notice)
        screen.picture("policy-update-recreated")
        fun node(label: String) = screen.nodes().last {
            listOfNotNull(it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text },
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()).any { l -> label in l }
        }
        screen.drag(node(notice), 0f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("https://api.app-backend.example/api/v2/pages/privacy-policy", shadowOf(activity).nextStartedActivity?.dataString)
        screen.drag(node(activity.getString(R.string.im_content_description_close)), 0f)
        repeat(3) { screen.picture("policy-update-closed") }
        assertTrue("on screen: ${screen.texts()}", !screen.shows(notice) && activity.shownFragments().none { it is PolicyUpdatesDialogFragment })

        idleUntil("the dashboard's cards") { activity.findViewById<ViewGroup>(R.id.ll_root).childCount > 0 }
        activity.touch((activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(1) as LayoutRadioButton).layout!!)
        val tab = (activity.supportFragmentManager.findFragmentById(R.id.fl_container) as ViewComponent<*>).vm.arguments
        assertTrue("$tab", tab is TabScreen && tab.innerScreen !is DashboardScreen)
    }
}
