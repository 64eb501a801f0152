/*
 * Deep-link handler that always calls the injected contest navigation callback, ignoring the URI
 * and the deep-linking source it receives.
 */
package com.norleria.business.deeplinking.impls.handlers

import android.net.Uri
import com.norleria.business.deeplinking.UriHandler
import com.norleria.models.interfaces.DeepLinkingSource

class Contest2021UriHandler(
    private val navigateToContest: () -> Unit
) : UriHandler {

    override fun handle(uri: Uri, deepLinkingSource: DeepLinkingSource?) {
        navigateToContest()
    }
}
