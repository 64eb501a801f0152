/*
 * Turns the Continue intent into exactly one sync action. First it checks that the name, surname
 * and birth date in IMState are present, then it asks PersonalInfo.create to validate and build
 * the info. On success it emits PersonalDataSaved, carrying a builder copy with that info, which
 * both updates state and drives navigation. On failure it emits a TopBarFeedback event with the
 * error.
 */
package com.norleria.imamma.registration.personal.handlers

import com.norleria.core.eitherFailure
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.registration.models.PersonalInfo
import com.norleria.imamma.registration.models.RegistrationValidationError
import com.norleria.imamma.registration.personal.models.IMState
import com.norleria.imamma.registration.personal.models.RegistrationPersonal
import com.norleria.imamma.validation.Name
import com.norleria.imamma.validation.RegistrationBirthDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object AsyncActionHandler {
    fun handle(
        asyncAction: RegistrationPersonal.AsyncAction,
        state: IMState,
    ): Flow<RegistrationPersonal.SyncAction> = when(asyncAction) {
        // This when is an expression, so it must be exhaustive: adding an AsyncAction subtype will
        // not compile until a branch is added here.
        RegistrationPersonal.Intent.Continue -> {

            val personalInfo = createPersonalInfo(state)

            when (personalInfo) {
                is Either.Success -> flowOf(
                    RegistrationPersonal.InternalIntent.PersonalDataSaved(
                        registrationBuilder = state.registrationBuilder.copy(personalInfo = personalInfo.successValue)
                    )
                )
                is Either.Failure -> flowOf(
                    RegistrationPersonal.SingleEvent.TopBarFeedback(personalInfo.failureValue)
                )
            }
        }
    }

    // Fails with the first missing field, otherwise validates and builds the personal info
    private fun createPersonalInfo(state: IMState): Either<PersonalInfo, RegistrationValidationError> {
        // The order of the checks decides which error is reported. For example, with name "Ann",
        // surname null and birth date null, SurnameEmpty is returned, not BirthDateEmpty.
        return when {
            state.name == null -> eitherFailure(RegistrationValidationError.NameEmpty)
            state.surname == null -> eitherFailure(RegistrationValidationError.SurnameEmpty)
            state.birthDateTime == null -> eitherFailure(RegistrationValidationError.BirthDateEmpty)
            else -> PersonalInfo.create(
                name = Name(state.name),
                surname = Name(state.surname),
                birthDateTime = RegistrationBirthDate(state.birthDateTime)
            )
        }
    }
}
