/*
 * Builds local notifications, stores a record of each one in the database and schedules its later
 * delivery through AlarmManager. createNotification makes the Notification that
 * scheduleNotification then takes. Scheduling saves a row, then wraps the notification and an id
 * in a broadcast Intent for LocalNotificationPublisher, and sets an alarm that fires that
 * broadcast. The database and alarm work runs in a coroutine scope on the main dispatcher, so the
 * public calls return before that work is done.
 */
package com.norleria.imamma.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.norleria.commons.toSeconds
import com.norleria.database.Database
import com.norleria.database.tables.LocalNotification
import com.norleria.imamma.R
import com.norleria.models.enums.LocalNotificationCategory
import com.norleria.models.enums.LocalNotificationType
import com.norleria.ui.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

class LocalNotificationsManager : KoinComponent {
    private val context: Context by inject()
    private val database: Database by inject()
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    companion object {
        const val defaultNotificationChannelId = "default"
        const val notificationChannelId = "10001"
    }

    /**
     * A date at or before the current moment returns at once, with nothing saved and no alarm set.
     * currentDate is read before the coroutine starts, so the delay counts from this call.
     */
    fun scheduleNotification(notification: Notification, category: LocalNotificationCategory, type: LocalNotificationType, date: LocalDateTime, id: Long? = null) {
        val currentDate = LocalDateTime.now()
        if (date.isBefore(currentDate) || date.isEqual(currentDate)) {
            return
        }

        coroutineScope.launch {
            val title = notification.extras.get(Notification.EXTRA_TITLE) as String
            val text = notification.extras.get(Notification.EXTRA_TEXT) as String

            // The first value returned by the insert serves as the notification id unless the
            // caller passes an id.
            val dbItem = database.localNotifications.insert(LocalNotification(0L, title, text, date.toSeconds(false), false, category, type)).first()
            val intent = Intent(context, LocalNotificationPublisher::class.java)
            val notificationId = id ?: dbItem
            intent.putExtra(LocalNotificationPublisher.NOTIFICATION_ID, notificationId)
            intent.putExtra(LocalNotificationPublisher.NOTIFICATION, notification)

            val pendingIntent = PendingIntent.getBroadcast(context, notificationId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)

            // Counted to the millisecond, so the alarm fires at the stored time and not before it.
            val futureInMillis = Duration.between(currentDate, date).toMillis()

            val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
            // ELAPSED_REALTIME_WAKEUP counts from boot time, so changes to the wall clock do not
            // move the alarm. It also wakes the device when the alarm fires.
            alarmManager?.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + futureInMillis, pendingIntent)
        }
    }

    /**
     * Deletes only the stored row. The call returns before the delete completes.
     */
    fun removeNotification(id: Long) {
        coroutineScope.launch {
            database.localNotifications.delete(id)
        }
    }

    fun removeCategory(category: LocalNotificationCategory) {
        coroutineScope.launch {
            database.localNotifications.deleteCategory(category)
        }
    }

    fun createNotification(title: String, message: String): Notification {
        @Suppress("DEPRECATION")
        val builder = NotificationCompat.Builder(context, defaultNotificationChannelId)

        val intent = Intent(context, MainActivity::class.java)

        // Tapping the notification opens MainActivity, and setAutoCancel dismisses the
        // notification.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        builder.setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setChannelId(notificationChannelId)
            .setContentIntent(pendingIntent)
            .setPriority(Notification.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_MESSAGE)
        return builder.build()
    }

}
