/*
 * Deep-link handler that starts registration only for users neither authenticated nor registered,
 * handing the deep-linking source on as the registration source.
 */
package com.norleria.business.deeplinking.impls.handlers

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.deeplinking.UriHandler
import com.norleria.data.CloudState
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.interfaces.DeepLinkingSource

internal class RegistrationUriHandler(
    private val navigateToRegistration: (RegistrationSource) -> Unit
) : UriHandler {

    override fun handle(uri: Uri, deepLinkingSource: DeepLinkingSource?) {
        // Signed-in or registered users are ignored without any logging.
        if (!CloudState.authenticated() && !CloudState.registered()) {
            (deepLinkingSource as? RegistrationSource)
                ?.also(navigateToRegistration)
                ?: run {
                    // Reached when the source is null or not a RegistrationSource; the case is
                    // recorded in Crashlytics as a non-fatal exception instead of navigating.
                    FirebaseCrashlytics.getInstance().recordException(
                        ClassNotFoundException(
                            "Registration without a deeplinking correct, received: $deepLinkingSource"
                        )
                    )
                }
        }
    }
}
