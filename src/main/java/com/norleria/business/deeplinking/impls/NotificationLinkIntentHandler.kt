/*
 * Turns the url extra of a notification intent into a link under the app's fixed scheme and host,
 * and reports it with no source.
 */
package com.norleria.business.deeplinking.impls

import android.content.Intent
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.deeplinking.DeepLinkIntentHandler
import com.norleria.models.interfaces.DeepLinkingSource

class NotificationLinkIntentHandler : DeepLinkIntentHandler {

    override fun canHandle(intent: Intent): Boolean {
        return intent.hasExtra(NOTIFICATION_LINK_KEY)
    }

    override fun handleIntent(
        intent: Intent,
        completion: (Int, Uri, DeepLinkingSource?) -> Unit
    ) {
        try {
            val deepLinkString = intent.getStringExtra(NOTIFICATION_LINK_KEY).orEmpty()
            // Without the scheme prefix the whole string is kept and appended as the path.
            val deepLinkStringValue = deepLinkString.substringAfter("exampleapp://")
            val link: Uri =
                Uri.parse("exampleapp://links.example/$deepLinkStringValue")
            // Version 0 bypasses the build check, and the source stays null.
            completion(0, link, null)
        } catch (throwable: Throwable) {
            // Failures are recorded and swallowed, so completion never runs for them.
            FirebaseCrashlytics.getInstance().recordException(throwable)
            throwable.printStackTrace()
        }
    }

    companion object {
        private const val NOTIFICATION_LINK_KEY = "url"
    }
}
