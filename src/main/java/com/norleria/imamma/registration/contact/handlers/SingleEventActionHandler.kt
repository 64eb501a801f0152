/*
 * Turns ValidationError into the ShowValidationError event and passes every other single event
 * through unchanged.
 */
package com.norleria.imamma.registration.contact.handlers

import com.norleria.imamma.registration.contact.models.RegistrationContact

object SingleEventActionHandler {

    fun handle(action: RegistrationContact.SingleEventAction): RegistrationContact.SingleEventAction = when(action) {
        is RegistrationContact.InternalIntent.ValidationError -> RegistrationContact.SingleEvent.ShowValidationError(
            action.registrationValidationError
        )
        else -> action
    }
}
