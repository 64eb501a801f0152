/*
 * Deep-link handler that opens the birth class screen through the injected callback, but only
 * while the stored user status is Pregnancy.
 */
package com.norleria.business.deeplinking.impls.handlers

import android.net.Uri
import com.norleria.business.deeplinking.UriHandler
import com.norleria.data.UserState
import com.norleria.models.enums.UserStatus
import com.norleria.models.interfaces.DeepLinkingSource

class BirthClassUriHandler(private val navigateToBirthClass: () -> Unit) : UriHandler {

    override fun handle(uri: Uri, deepLinkingSource: DeepLinkingSource?) {
        // Any other status drops the link without navigating or logging.
        if (UserState.get() == UserStatus.Pregnancy) {
            navigateToBirthClass()
        }
    }
}
