/*
 * Turns the click URL extra of an intent into a link under the app's fixed scheme and host, tagged
 * with a registration source read from another extra.
 */
package com.norleria.business.deeplinking.impls

import android.content.Intent
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.deeplinking.DeepLinkIntentHandler
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.interfaces.DeepLinkingSource

class LocalDeepLinkIntentHandler : DeepLinkIntentHandler {

    override fun canHandle(intent: Intent): Boolean {
        return intent.hasExtra(LOCAL_DEEP_LINK_KEY)
    }

    override fun handleIntent(
        intent: Intent,
        completion: (Int, Uri, DeepLinkingSource?) -> Unit
    ) {
        try {
            val deepLinkString =
                intent.getStringExtra(LOCAL_DEEP_LINK_KEY).orEmpty()
            // substringAfter keeps the whole string when the scheme prefix is absent, so both
            // prefixed and bare paths end up under the same host.
            val deepLinkStringValue = deepLinkString.substringAfter("exampleapp://")
            val link =
                Uri.parse("exampleapp://links.example/$deepLinkStringValue")

            val deepLinkSource =
                intent.getStringExtra(LOCAL_DEEP_LINK_SOURCE).orEmpty()
            val source = RegistrationSource.fromType(deepLinkSource)
            // Version 0 makes the manager dispatch regardless of build number.
            completion(0, link, source)
        } catch (throwable: Throwable) {
            // Any failure is recorded and completion is skipped, so nothing is dispatched.
            FirebaseCrashlytics.getInstance().recordException(throwable)
            throwable.printStackTrace()
        }
    }

    companion object {
        private const val LOCAL_DEEP_LINK_KEY = "click_url"
        private const val LOCAL_DEEP_LINK_SOURCE = "deep_linking_source"
    }
}
