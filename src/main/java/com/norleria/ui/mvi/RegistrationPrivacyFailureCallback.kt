/*
 * Failure counterpart for the privacy step: the ObError is converted with
 * toRegistrationValidationError() rather than validationError(), and the result is dispatched to
 * the privacy component as RegistrationFailure.
 */
package com.norleria.ui.mvi

import com.norleria.commons.models.ObError
import com.norleria.imamma.registration.privacy.RegistrationPrivacyWrapper
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy
import com.norleria.ui.toRegistrationValidationError

class RegistrationPrivacyFailureCallback(
    private val component: RegistrationPrivacyWrapper
) : (ObError) -> Unit {
    override operator fun invoke(it: ObError) {
        component.dispatch(RegistrationPrivacy.Intent.RegistrationFailure(it.toRegistrationValidationError()))
    }
}
