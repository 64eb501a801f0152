/*
 * Delivers a push message with a link to the app's messaging service, takes the intent behind the
 * single notification it posts, and cold-starts MainActivity with it. The test waits for the
 * pharmacy screen, leaves it with Back and the exit confirmation, and then checks that the
 * dashboard, once resumed, does not open the link a second time.
 */
package com.norleria.ui.activities.main

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norleria.AppHostRunner
import com.norleria.imamma.notifications.ImFirebaseMessagingService
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A tapped push whose link names the pharmacy starts the app (not running) on the pharmacy, once. */
@RunWith(AppHostRunner::class)
class NotificationLinkStartTest : AppStart() {
    @Test
    fun aNotificationLinkOnAColdStartOpensItsScreen() {
        // The data map carries the link under "url"; the service is created and called directly,
        // as the platform would on a received message.
        Robolectric.buildService(ImFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app").addData("title", "Pharmacies").addData("body", "Near you").addData("url", "imamma://pharmacy").build())
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // single() fails unless exactly one notification was posted. The saved intent is the one
        // its content PendingIntent would start on a tap.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        val activity = startToFirstScreen(appStatus = 2, intent = tap).first
        val screen = ComposeScreen(activity)
        val pharmacy = activity.getString(R.string.im_pharmap_title)
        screen.waitFor(pharmacy)
        // Back to the dashboard, which resumes again and leaves the link alone: once per intent.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Back raises an exit confirmation on the pharmacy screen; its exit button must be tapped
        // before the dashboard returns.
        screen.tapView(activity.getString(R.string.im_pharmap_exitconfirmation_exit))
        idleUntil("the dashboard") { activity.findViewById<View>(R.id.ll_root)?.isShown == true }
        // Three more seconds give a second opening of the link time to show before the pharmacy
        // title is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(screen.shows(pharmacy))
    }
}
