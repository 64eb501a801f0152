/*
 * Fallback handler that resolves Firebase Dynamic Links from intents carrying neither of the
 * extras used by the notification and local handlers, then reports the link with its minimum app
 * version.
 */
package com.norleria.business.deeplinking.impls

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.norleria.business.deeplinking.DeepLinkIntentHandler
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.interfaces.DeepLinkingSource

class DynamicLinksIntentHandler : DeepLinkIntentHandler {

    override fun canHandle(intent: Intent): Boolean {
        // Accepts only intents lacking both extras, leaving those intents to the other handlers.
        val hasIsotovDeeplink = intent.hasExtra(NOTIFICATION_LINK_KEY)
            || intent.hasExtra(LOCAL_DEEP_LINK_KEY)
        return !hasIsotovDeeplink
    }

    override fun handleIntent(
        intent: Intent,
        completion: (Int, Uri, DeepLinkingSource?) -> Unit
    ) {
        // Resolution is asynchronous, so completion runs later, and not at all on failure, null
        // data or a missing link.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                if (pendingDynamicLinkData == null) return@addOnSuccessListener
                val deepLink = pendingDynamicLinkData.link ?: return@addOnSuccessListener
                // The source is always DeepLink for links resolved here.
                completion(
                    pendingDynamicLinkData.minimumAppVersion,
                    deepLink,
                    RegistrationSource.DeepLink
                )
            }
    }

    companion object {
        private const val NOTIFICATION_LINK_KEY = "url"
        private const val LOCAL_DEEP_LINK_KEY = "click_url"
    }
}
