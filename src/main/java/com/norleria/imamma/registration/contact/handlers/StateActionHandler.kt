/*
 * Reduces the contact-registration screen state: handle takes the current IMState and one
 * StateAction and returns a new IMState built with copy, changing only the fields that the action
 * carries. It keeps no state of its own, so the caller must pass each returned state back in as
 * the next input.
 */
package com.norleria.imamma.registration.contact.handlers

import com.norleria.imamma.registration.contact.models.IMState
import com.norleria.imamma.registration.contact.models.RegistrationContact

internal object StateActionHandler {
    /**
     * The when is used as an expression with no else branch, so it compiles only while it covers
     * every StateAction case; a new action type needs a branch here.
     */
    fun handle(
        state: IMState,
        action: RegistrationContact.StateAction,
    ): IMState = when (action) {
        is RegistrationContact.InternalIntent.ConfirmContactInfo ->
            state.copy(registrationBuilder = action.registrationBuilder)

        is RegistrationContact.Intent.SetPhoneNumber ->
            state.copy(phoneNumber = action.number)

        // Choosing a prefix also closes the prefix picker
        is RegistrationContact.Intent.SetInternationalPrefix ->
            state.copy(prefix = action.prefix.removePrefix("+"), insertPrefixOpen = false)

        is RegistrationContact.Intent.SetLivesInItaly ->
            state.copy(livesInItaly = action.livesInItaly)

        is RegistrationContact.Intent.SetMunicipality ->
            state.copy(city = action.municipality)

        is RegistrationContact.Intent.SetAddress ->
            state.copy(address = action.address)

        is RegistrationContact.Intent.SetState ->
            state.copy(state = action.state)

        // These two intents are matched by equals rather than by an is type check, so the incoming
        // action must equal this value.
        RegistrationContact.Intent.OpenInternationalPrefix ->
            state.copy(insertPrefixOpen = true)

        RegistrationContact.Intent.CloseInternationalPrefix ->
            state.copy(insertPrefixOpen = false)

        is RegistrationContact.InternalIntent.Loading ->
            state.copy(loading = action.loading)

        is RegistrationContact.InternalIntent.OtpSent ->
            state.copy(registrationBuilder = action.registrationBuilder)
    }
}
