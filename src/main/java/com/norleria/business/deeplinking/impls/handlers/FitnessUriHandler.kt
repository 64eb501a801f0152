/*
 * Deep-link handler that opens fitness through the injected callback only for users whose stored
 * status is Pregnancy or PostPartum.
 */
package com.norleria.business.deeplinking.impls.handlers

import android.net.Uri
import com.norleria.business.deeplinking.UriHandler
import com.norleria.data.UserState
import com.norleria.models.enums.UserStatus
import com.norleria.models.interfaces.DeepLinkingSource

internal class FitnessUriHandler(
    private val navigateToFitness: () -> Unit
) : UriHandler {

    override fun handle(uri: Uri, deepLinkingSource: DeepLinkingSource?) {
        // Every other status, including any added later, falls to the else branch and ignores the
        // link.
        when (UserState.get()) {
            UserStatus.Pregnancy, UserStatus.PostPartum -> navigateToFitness()
            else -> Unit
        }
    }
}
