/*
 * Sends push messages through ImFirebaseMessagingService, and local notifications through
 * LocalNotificationsManager and LocalNotificationPublisher. It then reads what Robolectric's
 * NotificationManager and AlarmManager shadows recorded. Pushes go straight to onMessageReceived
 * on a service built by Robolectric. A scheduled notification is stored in the database and an
 * alarm carrying the stored id is set; passing that alarm's intent to the publisher shows the
 * notification. Asynchronous steps are awaited with waitFor, which idles the main looper between
 * checks.
 */
package com.norleria.imamma.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norleria.AppHostRunner
import com.norleria.commons.toSeconds
import com.norleria.database.Database
import com.norleria.database.tables.LocalNotification
import com.norleria.models.enums.LocalNotificationCategory
import com.norleria.models.enums.LocalNotificationType
import com.norleria.models.domain.push.NotificationDetail
import com.norleria.models.domain.push.QnaComment
import com.squareup.moshi.Moshi
import com.norleria.ui.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

/** Pushes through ImFirebaseMessagingService, and local notifications scheduled by LocalNotificationsManager. */
@RunWith(AppHostRunner::class)
class NotificationsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each read returns the notifications posted so far, not a snapshot.
     */
    private val shown get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * A new service is built and created for each message.
     */
    private fun receive(message: RemoteMessage) =
        Robolectric.buildService(ImFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

    /**
     * Polls the condition until it holds or the deadline passes, and returns quietly either way,
     * so callers assert afterwards. Seconds become nanoseconds, so the default 10 gives
     * 10_000_000_000.
     */
    private fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
        val end = System.nanoTime() + seconds * 1_000_000_000
        while (!condition() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPushIsShownWithItsTitleGroupAndLink() {
        receive(RemoteMessage.Builder("app").addData("title", "Week 20").addData("body", "Half way")
            .addData("url", "imamma://pregnancy").addData("tag", "weeks").build())

        // single() fails if the push produced no notification or more than one.
        val notification = shown.single()
        assertEquals("Week 20", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Half way", notification.extras.getString(Notification.EXTRA_TEXT))
        // A grouped push stays after a tap.
        assertEquals("weeks", notification.group)
        // The auto-cancel bit is expected to be clear for a grouped push and set for an ungrouped
        // one, as the next test checks.
        assertEquals(0, notification.flags and Notification.FLAG_AUTO_CANCEL)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("imamma://pregnancy", tap.getStringExtra("url"))
    }

    @Test
    fun withoutDataTitleTheNotificationPayloadIsShownAndWebLinksOpenTracked() {
        val bundle = Bundle().apply {
            // The gcm.n keys form the message's notification payload. The data keys alongside them
            // have a title but no body, so the notification payload's title is expected to be
            // shown.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Sale")
            putString("gcm.n.body", "Today only")
            putString("title", "data title without a body")
            putString("url", "https://shop.example/offer?id=1")
            // The data tag is expected not to become a group, since the notification payload is
            // what gets shown.
            putString("tag", "ignored")
        }
        receive(RemoteMessage(bundle))

        val notification = shown.single()
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE))
        assertNull(notification.group)
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        // A web link is expected to open as ACTION_VIEW, with a userstatus parameter appended to
        // the existing query after "&". Only the prefix is checked.
        assertTrue(tap.dataString!!, tap.dataString!!.startsWith("https://shop.example/offer?id=1&userstatus="))

        // Neither a full data payload nor a notification payload: nothing more is shown.
        receive(RemoteMessage.Builder("app").addData("body", "no title").build())
        // The count is still one, so this message neither replaced the earlier notification nor
        // added another.
        assertEquals(1, shown.size)
    }

    @Test
    fun anInternalPushOpensTheAppOnlyForAQnaComment() {
        // The type field of this JSON selects the QnaComment form of the details.
        val comment = """{"type":"QNA_COMMENT","qna_id":12,"qExcerpt":"When does the nausea end?","answer_id":34,"username":"luisa"}"""
        receive(RemoteMessage.Builder("app").addData("title", "New answer").addData("body", "luisa answered")
            .addData("url", "imamma://internal").addData("details", comment).build())
        receive(RemoteMessage.Builder("app").addData("title", "News").addData("body", "inside")
            .addData("url", "imamma://internal").addData("details", """{"type":"OTHER"}""").build())

        // Sorting on a Boolean puts false first. The notification titled "New answer" gives false,
        // so it comes first and destructures into answer.
        val (answer, news) = shown.sortedBy { it.extras.getString(Notification.EXTRA_TITLE) != "New answer" }
        val tap = shadowOf(answer.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The details extra is expected to hold JSON that the app's Moshi parses back into the
        // same QnaComment.
        val details = GlobalContext.get().get<Moshi>().adapter(NotificationDetail::class.java).fromJson(tap.getStringExtra("details")!!)
        assertEquals(QnaComment(12, "When does the nausea end?", 34, "luisa"), details)
        // An internal link whose details have any other type gets no content intent, so tapping it
        // opens nothing.
        assertNull(news.contentIntent)
    }

    @Test
    fun aScheduledNotificationIsStoredAlarmedAndShownWhenTheAlarmFires() {
        val manager = GlobalContext.get().get<LocalNotificationsManager>()
        val database = GlobalContext.get().get<Database>()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

        // A date already gone schedules nothing.
        manager.scheduleNotification(manager.createNotification("Late", "gone"), LocalNotificationCategory.Pregnancy,
            LocalNotificationType.PregnancyMonth, LocalDateTime.now().minusMinutes(1))
        // Idling once runs any posted work before the check that no alarm was set.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())

        val date = LocalDateTime.now().plusSeconds(2)
        manager.scheduleNotification(manager.createNotification("Month 5", "A new month"), LocalNotificationCategory.Pregnancy,
            LocalNotificationType.PregnancyMonth, date)
        // Scheduling completes asynchronously, so the test polls until the alarm appears.
        waitFor { alarms.scheduledAlarms.isNotEmpty() }
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)
        // Adding 500 ms before the integer division rounds to the nearest second. With the alarm
        // 1.8 s ahead, (1800 + 500) / 1000 = 2.
        assertEquals(2L, (alarm.triggerAtTime - SystemClock.elapsedRealtime() + 500) / 1_000)
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(LocalNotificationPublisher::class.java.name, fired.component!!.className)
        // -1 is returned if the extra is missing. The id found here fetches the stored row.
        val id = fired.getLongExtra(LocalNotificationPublisher.NOTIFICATION_ID, -1)
        assertEquals("Month 5", runBlocking { database.localNotifications.get(id) }!!.title)

        // The alarm fires once the stored time has come.
        waitFor { !LocalDateTime.now().isBefore(date) }
        // The alarm's saved intent is handed directly to a new publisher, which stands for the
        // alarm firing.
        LocalNotificationPublisher().onReceive(context, fired)
        waitFor { shown.isNotEmpty() }
        // The shown notification's id is the stored row's id converted to Int.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(id.toInt())
        assertEquals("Month 5", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun thePublisherShowsOnlyAStoredUnsentNotification() {
        val manager = GlobalContext.get().get<LocalNotificationsManager>()
        val database = GlobalContext.get().get<Database>()
        val due = LocalDateTime.now().minusMinutes(1).toSeconds(false)
        val sent = runBlocking {
            // The row is stored with its sent flag set to true. first() takes the id that insert
            // returned.
            database.localNotifications.insert(LocalNotification(0L, "Sent", "already", due, true,
                LocalNotificationCategory.Fertility, LocalNotificationType.NextPeriod)).first()
        }
        // The two ids are the stored row, already sent, and an id 100 beyond it, which is expected
        // to match no row.
        for (id in listOf(sent, sent + 100)) {
            LocalNotificationPublisher().onReceive(context, Intent(context, LocalNotificationPublisher::class.java)
                .putExtra(LocalNotificationPublisher.NOTIFICATION_ID, id)
                .putExtra(LocalNotificationPublisher.NOTIFICATION, manager.createNotification("x", "y")))
        }
        // The condition is never true, so this only idles the looper for two seconds before
        // checking that nothing was shown.
        waitFor(2) { false }
        assertTrue(shown.isEmpty())
    }
}
