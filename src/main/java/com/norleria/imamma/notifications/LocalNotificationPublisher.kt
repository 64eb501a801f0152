/*
 * Posts a prebuilt notification that arrives inside the broadcast intent, after checking the
 * matching record in the local notification database. onReceive reads the record id, loads the
 * record in a main-dispatcher coroutine and posts the parcelled notification under that same id.
 */
package com.norleria.imamma.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.norleria.database.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime

class LocalNotificationPublisher : BroadcastReceiver(), KoinComponent {

    private val database: Database by inject()
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    companion object {

        // The scheduling side must put the record id and the Notification parcel into the intent
        // under these two keys.
        var NOTIFICATION_ID = "notification_id"

        var NOTIFICATION = "notification"

    }

    override fun onReceive(context: Context, intent: Intent) {
        coroutineScope.launch {
            // A missing extra reads as 0 and is looked up like any other id.
            val notificationId = intent.getLongExtra(NOTIFICATION_ID, 0)

            val localNotification = database.localNotifications.get(notificationId)

            val now = LocalDateTime.now()

            // Posting needs all three checks to pass: the record exists, it is not marked sent,
            // and its dateTime has come (is not later than the current moment).
            if (localNotification != null && !localNotification.sent && !localNotification.dateTime.isAfter(now)) {

                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val notification = intent.getParcelableExtra<Notification>(NOTIFICATION)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This channel id is separate from the one the push service uses.
                    val notificationChannel =
                        NotificationChannel("10001", "Notifiche iMamma", NotificationManager.IMPORTANCE_HIGH)

                    notificationManager.createNotificationChannel(notificationChannel)
                }

                // toInt keeps only the low 32 bits of the record id.
                notificationManager.notify(notificationId.toInt(), notification)
            }
        }
    }
}
