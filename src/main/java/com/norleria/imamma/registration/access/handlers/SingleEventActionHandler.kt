/*
 * Turns one-off actions into the events the screen shows. A validation error keeps its error
 * value, and the email, username, network and generic error intents each become the event of the
 * same name.
 */
package com.norleria.imamma.registration.access.handlers

import com.norleria.imamma.registration.access.models.RegistrationAccess

object SingleEventActionHandler {
    /**
     * Any action not listed below is returned unchanged.
     */
    fun handle(action: RegistrationAccess.SingleEventAction): RegistrationAccess.SingleEventAction = when (action) {
        is RegistrationAccess.InternalIntent.ValidationError -> RegistrationAccess.SingleEvent.ShowValidationError(
            registrationValidationError = action.registrationValidationError
        )
        RegistrationAccess.Intent.EmailAlreadyUsed -> RegistrationAccess.SingleEvent.EmailAlreadyUsed
        RegistrationAccess.Intent.UsernameAlreadyUsed -> RegistrationAccess.SingleEvent.UsernameAlreadyUsed
        RegistrationAccess.Intent.NoInternet -> RegistrationAccess.SingleEvent.NoInternet
        RegistrationAccess.Intent.GenericError -> RegistrationAccess.SingleEvent.GenericError
        else -> action
    }
}
