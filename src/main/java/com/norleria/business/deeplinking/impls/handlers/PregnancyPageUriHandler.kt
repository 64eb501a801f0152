/*
 * Deep-link handler that unconditionally calls the injected pregnancy page callback; the URI and
 * deep-linking source are never read.
 */
package com.norleria.business.deeplinking.impls.handlers

import android.net.Uri
import com.norleria.business.deeplinking.UriHandler
import com.norleria.models.interfaces.DeepLinkingSource

class PregnancyPageUriHandler(
    private val navigateToPregnancyPage: () -> Unit
) : UriHandler {

    override fun handle(uri: Uri, deepLinkingSource: DeepLinkingSource?) {
        navigateToPregnancyPage()
    }
}
