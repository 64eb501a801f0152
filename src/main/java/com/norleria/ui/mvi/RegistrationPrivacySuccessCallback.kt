/*
 * Callback that receives the registered User and signals RegistrationSuccess to the privacy
 * registration component.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.privacy.RegistrationPrivacyWrapper
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy
import com.norleria.models.domain.auth.User

class RegistrationPrivacySuccessCallback(
    private val component: RegistrationPrivacyWrapper
) : (User) -> Unit {
    /**
     * The User value plays no part in the intent; only the fact of success is dispatched.
     */
    override operator fun invoke(it: User) {
        component.dispatch(RegistrationPrivacy.Intent.RegistrationSuccess)
    }
}
