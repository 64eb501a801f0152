/*
 * Applies state-changing actions by returning an updated copy of IMState. Each text intent
 * replaces one field, and the two validation outcomes set or clear the loading flag.
 */
package com.norleria.imamma.registration.access.handlers

import com.norleria.imamma.registration.access.models.IMState
import com.norleria.imamma.registration.access.models.RegistrationAccess

object StateActionHandler {
    fun handle(state: IMState, action: RegistrationAccess.StateAction): IMState = when (action) {
        is RegistrationAccess.InternalIntent.ConfirmedAccessInfo -> {
            // Keeps the builder that now holds the validated access info and clears loading, which
            // enables the button again.
            state.copy(
                registrationBuilder = action.registrationBuilder,
                loading = false
            )
        }
        is RegistrationAccess.SingleEvent.ServerCheckEmailAndUsername -> {
            // Loading stays true while the email and username check runs, and through mapper this
            // disables the button.
            state.copy(loading = true)
        }
        is RegistrationAccess.Intent.SetUsername -> state.copy(
            username = action.username
        )
        is RegistrationAccess.Intent.SetEmail -> state.copy(
            email = action.email
        )
        is RegistrationAccess.Intent.SetPassword -> state.copy(
            password = action.password
        )
        is RegistrationAccess.Intent.SetConfirmPassword -> state.copy(
            confirmPassword = action.confirmPassword
        )
    }
}
