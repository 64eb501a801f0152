/*
 * Deep-link handler that always invokes the injected Pharmap navigation callback, with no check on
 * user state, URI or source.
 */
package com.norleria.business.deeplinking.impls.handlers

import android.net.Uri
import com.norleria.business.deeplinking.UriHandler
import com.norleria.models.interfaces.DeepLinkingSource

class PharmapUriHandler(
    private val navigateToPharmap: () -> Unit
) : UriHandler {

    override fun handle(uri: Uri, deepLinkingSource: DeepLinkingSource?) {
        navigateToPharmap()
    }
}
