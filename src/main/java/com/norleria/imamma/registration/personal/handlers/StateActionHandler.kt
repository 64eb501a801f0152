/*
 * Produces the next IMState by copying the current one. Each Set intent replaces one form field,
 * and PersonalDataSaved stores the builder that carries the validated info.
 */
package com.norleria.imamma.registration.personal.handlers

import com.norleria.imamma.registration.personal.models.IMState
import com.norleria.imamma.registration.personal.models.RegistrationPersonal

object StateActionHandler {
    /**
     * An exhaustive when means a new StateAction subtype must be handled here before the code
     * compiles.
     */
    fun handle(
        stateAction: RegistrationPersonal.StateAction,
        state: IMState
    ): IMState = when(stateAction) {
        is RegistrationPersonal.Intent.SetBirthDate -> state.copy(birthDateTime = stateAction.birthDateTime)
        is RegistrationPersonal.Intent.SetSurname -> state.copy(surname = stateAction.surname)
        is RegistrationPersonal.Intent.SetName -> state.copy(name = stateAction.name)
        is RegistrationPersonal.InternalIntent.PersonalDataSaved -> state.copy(registrationBuilder = stateAction.registrationBuilder)
    }
}
