package com.norleria.ui.activities.main

import android.Manifest
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.AuthRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserRepository
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyType
import com.norleria.ui.R
import com.norleria.ui.allViews
import java.nio.file.Path
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

private fun standInLog() = Path.of(System.getProperty("stub.servers.dir"), "stub-servers.log").toFile().readLines()

/**
 * The push token the device hands the app is registered at the stand-in, and once the user is pregnant the month's
 * status notification is scheduled there for that token.
 */
@RunWith(AppHostRunner::class)
class PushTokenStartTest : AppStart() {
    @Test
    fun theDevicesTokenAndAStatusNotificationReachTheStandIn() {
        startToFirstScreen(appStatus = 2)
        val start = LocalDate.now().minusWeeks(12).atStartOfDay().toEpochSecond(ZoneOffset.UTC).toInt()
        MainScope().launch {
            GlobalContext.get().get<PregnancyRepository>().addPregnancy(
                Pregnancy(0, 0, false, start, null, null, start + 280 * 86400, null, "Anna", null, PregnancyDateType.LastPeriod, PregnancyType.Single, null, null)
            )
        }
        val token = GlobalContext.get().get<Preferences>().get("im_prefs_notifications_push_token", "")
        assertTrue(token, token.startsWith("host-"))
        idleUntil("the status notification at the stand-in") {
            standInLog().any { "Status notification month of " in it && it.endsWith("for push token $token") }
        }
        assertTrue(standInLog().any { "Push token $token registered" in it })
    }
}

/** With the location permission granted on a device whose location lookup fails, the push token is registered all the same. */
@RunWith(AppHostRunner::class)
class PushTokenLocationStartTest : AppStart() {
    @Test
    fun aFailedLocationLookupStillRegistersTheToken() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        startToFirstScreen(appStatus = 2)
        val token = GlobalContext.get().get<Preferences>().get("im_prefs_notifications_push_token", "")
        idleUntil("the token at the stand-in") { standInLog().any { "Push token $token registered" in it } }
    }
}

/** After a login from the login screen the device's push token is registered at the stand-in for that user, marketing on. */
@RunWith(AppHostRunner::class)
class PushTokenLoginStartTest : AppStart() {
    @Test
    fun aLoginRegistersTheDevicesTokenForTheUser() {
        loggedInFromTheLoginScreen()
        val koin = GlobalContext.get()
        idleUntil("the user") { koin.get<UserRepository>().user != null }
        val line = "Push token ${koin.get<Preferences>().get("im_prefs_notifications_push_token", "")} registered for user ${koin.get<UserRepository>().user!!.id} (marketing 1)"
        idleUntil(line) { standInLog().any { it.endsWith(line) } }
    }
}

/** A user the stand-in's setting names as banned signs in; the dashboard's chat tile brings the ban dialog. */
@RunWith(AppHostRunner::class)
class BannedUserStartTest : AppStart() {
    @Test
    fun aBannedUserSeesTheBanDialogOnOpeningTheDashboardsChat() {
        val (email, password) = signedUp()
        System.setProperty("stub.banned.user", email)
        val koin = GlobalContext.get()
        MainScope().launch { koin.get<AuthRepository>().login(email, password) }
        idleUntil("the login") { koin.get<UserRepository>().user != null }
        koin.get<Preferences>().put("im_prefs_app_status", 2)
        val activity = startToFirstScreen(appStatus = null).first
        fun chatTile() = activity.window.decorView.allViews().firstOrNull { it.id == R.id.cv_chat && it.isShown }
        idleUntil("the dashboard's chat tile") { chatTile() != null }
        chatTile()!!.performClick()
        idleUntil("the ban dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = ShadowDialog.getLatestDialog().window!!.decorView.allViews().mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue("$texts", texts.containsAll(listOf(activity.getString(R.string.im_chat_banned_title), activity.getString(R.string.im_chat_banned_message))))
    }
}
