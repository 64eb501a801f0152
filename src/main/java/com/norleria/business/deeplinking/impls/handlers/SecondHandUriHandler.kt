/*
 * Deep-link handler that always calls the injected second-hand navigation callback, whatever URI,
 * source or user state it receives.
 */
package com.norleria.business.deeplinking.impls.handlers

import android.net.Uri
import com.norleria.business.deeplinking.UriHandler
import com.norleria.models.interfaces.DeepLinkingSource

internal class SecondHandUriHandler(
    private val navigateToSecondHand: () -> Unit
) : UriHandler {

    override fun handle(uri: Uri, deepLinkingSource: DeepLinkingSource?) {
        navigateToSecondHand()
    }
}
