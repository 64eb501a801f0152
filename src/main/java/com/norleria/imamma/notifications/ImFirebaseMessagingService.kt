/*
 * Turns Firebase Cloud Messaging pushes into tappable system notifications and reports refreshed
 * push tokens. onMessageReceived reads title, body, url, tag and details from the data payload and
 * parses details with Moshi for two app URLs. If the data has no title or body, it uses the
 * notification payload's title and body instead. processMessage builds a high-importance
 * notification, chooses its tap action from the url and posts it under an id from the shared
 * companion counter. onNewToken hands the token to the repository inside a main-dispatcher
 * coroutine.
 */
package com.norleria.imamma.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norleria.business.tracking.ClickTracking
import com.norleria.business.utils.ImNotifications
import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.data.AppState
import com.norleria.data.PushNotificationsRepository
import com.norleria.data.cloud.requests.get.GetNotificationsCloudWorker
import com.norleria.imamma.R
import com.norleria.models.domain.push.NotificationDetail
import com.norleria.models.domain.push.QnaComment
import com.norleria.models.domain.push.StatusNotification
import com.norleria.ui.activities.main.MainActivity
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

class ImFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Resolved lazily by Koin on first use, which happens only in onNewToken.
     */
    private val pushNotificationsRepository: PushNotificationsRepository by inject()

    /**
     * Token registration runs in this scope, so repository calls start on the main thread.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main)
    /**
     * Rewrites external URLs before they are opened from a notification.
     */
    private val clickTracking: ClickTracking by inject()

    companion object : KoinComponent {

        // Shared by every service instance in the process and pre-incremented before each post, so
        // the first id is 1 and each push gets a new id instead of replacing the previous
        // notification.
        var notificationId = 0
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data

        val title = data["title"]
        val message = data["body"]
        val url = data["url"]
        val group = data["tag"]
        val detailsString = data["details"]

        // Details are parsed only for these two url values; any other url, including null, leaves
        // details null.
        val details: NotificationDetail? = if (url == "imamma://internal") {
            // Internal payloads whose JSON lacks QNA_COMMENT get null details, so processMessage
            // later attaches no tap action to them.
            if (!detailsString.isNullOrBlank() && detailsString.contains("QNA_COMMENT")) {
                // A new Q&A comment also refreshes the stored notifications
                get<Cloud>().work(GetNotificationsCloudWorker::class)
                get<Moshi>().adapter(NotificationDetail::class.java)
                    .fromJson(detailsString)
            } else {
                null
            }
        } else if (url == "imamma://status") {
            if (detailsString.isNullOrBlank()) {
                null
            } else {
                get<Moshi>().adapter(NotificationDetail::class.java)
                    .fromJson(detailsString)
            }
        } else {
            null
        }

        // The data payload wins only when both fields are present; for example, a data title with
        // no body falls through to the notification payload, and if that is also absent nothing is
        // shown.
        if (title != null && message != null) {
            processMessage(
                title = title,
                message = message,
                url = url,
                group = group,
                details = details
            )
        } else if (remoteMessage.notification != null) {
            // Group is forced to null, so these notifications are never grouped and keep
            // auto-cancel.
            processMessage(
                title = remoteMessage.notification!!.title ?: return,
                message = remoteMessage.notification!!.body ?: return,
                url = url,
                group = null,
                details = details
            )
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The token is always registered first; the status update follows only after the first
        // run.
        serviceScope.launch {
            pushNotificationsRepository.registerNotificationsToken(token)

            if (!AppState.firstRun()) {
                pushNotificationsRepository.updateStatusNotification(token)
            }
        }
    }

    private fun processMessage(
        title: String,
        message: String,
        url: String?,
        group: String?,
        details: NotificationDetail?
    ) {
        val context = this

        val notificationManager = NotificationManagerCompat.from(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel id must match the id passed to the builder below, or the notification
            // has no valid channel on API 26 and later.
            val channel = NotificationChannel(
                "imamma",
                "imamma_channel",
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.description = "All iMamma notifications"

            notificationManager.createNotificationChannel(channel)
        }

        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder =
            NotificationCompat.Builder(context, "imamma")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(title)
                .setContentText(message)

        // A grouped notification stays in the shade after it is tapped, because auto-cancel is
        // turned off again.
        if (group != null) {
            notificationBuilder
                .setAutoCancel(false)
                .setGroup(group)
        }

        // A null or empty url leaves the notification with no tap action. Internal links open
        // MainActivity only for a QnaComment, other app-scheme links open MainActivity with just
        // the url, and anything else opens a view intent for the tracking-enriched URL.
        if (!url.isNullOrEmpty()) {
            if (url == "imamma://internal") {
                if (details is QnaComment) {
                    // The same polymorphic adapter re-serializes the comment, so MainActivity
                    // receives JSON in the shape the push delivered.
                    val adapter = get<Moshi>()
                        .adapter(NotificationDetail::class.java)

                    val intent = Intent(context, MainActivity::class.java)
                        .putExtra("url", url)
                        .putExtra("details", adapter.toJson(details))

                    notificationBuilder
                        .setContentIntent(
                            PendingIntent.getActivity(
                                context,
                                notificationId + 1,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                }
            } else if (url.startsWith("imamma://")) {
                val intent = Intent(context, MainActivity::class.java)
                    .putExtra("url", url)

                notificationBuilder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        notificationId + 1,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            } else {
                notificationBuilder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        notificationId + 1,
                        Intent(Intent.ACTION_VIEW, Uri.parse(clickTracking.enrichTrackingUrl(url))),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
        }

        // The next status notification is scheduled whenever a status push arrives, before this
        // one is posted.
        if (details is StatusNotification) {
            ImNotifications.scheduleNextStatusNotification(details.type)
        }

        notificationManager.notify(++notificationId, notificationBuilder.build())
    }
}
