/*
 * Validates the four access fields from state and turns the result into one sync action. Continue
 * and ConfirmData run the same validation and differ only in the action emitted on success. A
 * failure in either case emits ValidationError instead.
 */
package com.norleria.imamma.registration.access.handlers

import com.norleria.core.utils.flow.Either
import com.norleria.imamma.registration.access.models.IMState
import com.norleria.imamma.registration.access.models.RegistrationAccess
import com.norleria.imamma.registration.models.AccessInfo
import com.norleria.imamma.validation.Email
import com.norleria.imamma.validation.Password
import com.norleria.imamma.validation.Username

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object AsyncActionHandler {
    fun handle(state: IMState, action: RegistrationAccess.AsyncAction): Flow<RegistrationAccess.SyncAction> =
        when (action) {
            // On success, this emits a copy of the builder with the validated access info set.
            // StateActionHandler stores it, and the factory turns it into navigation to contacts.
            RegistrationAccess.Intent.Continue -> validateAccessInfoAndMove(
                state = state,
                getSyncAction = { accessInfo ->
                    RegistrationAccess.InternalIntent.ConfirmedAccessInfo(
                        registrationBuilder = state.registrationBuilder.copy(
                            accessInfo = accessInfo
                        )
                    )
                }
            )
            // On success, the validated value is ignored and ServerCheckEmailAndUsername is
            // emitted, which sets loading in state. The builder is not updated on this path.
            RegistrationAccess.Intent.ConfirmData -> validateAccessInfoAndMove(
                state = state,
                getSyncAction = {
                    RegistrationAccess.SingleEvent.ServerCheckEmailAndUsername
                }
            )
        }

    private fun validateAccessInfoAndMove(
        state: IMState,
        getSyncAction: (AccessInfo) -> RegistrationAccess.SyncAction
    ): Flow<RegistrationAccess.SyncAction> = flow {
        with(state) {
            // AccessInfo.create checks the wrapped username, email and both passwords together. It
            // returns either the built AccessInfo or a validation error, so the flow emits exactly
            // one action either way.
            when (val accessInfoValidation =
                AccessInfo.create(
                    username = Username(v = username),
                    email = Email(v = email),
                    password = Password(v = password),
                    confirmPassword = Password(v = confirmPassword)
                )) {
                is Either.Success -> emit(getSyncAction(accessInfoValidation.successValue))
                is Either.Failure -> {
                    emit(
                        RegistrationAccess.InternalIntent.ValidationError(
                            registrationValidationError = accessInfoValidation.failureValue
                        )
                    )
                }
            }
        }
    }
}
