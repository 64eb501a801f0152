/*
 * Handles the Continue intent by validating the form and, on success, starting OTP delivery.
 */
package com.norleria.imamma.registration.contact.handlers

import com.norleria.core.utils.flow.Either
import com.norleria.imamma.registration.contact.models.IMState
import com.norleria.imamma.registration.contact.models.RegistrationContact
import com.norleria.imamma.registration.models.ContactInfo
import com.norleria.imamma.validation.City
import com.norleria.imamma.validation.PhoneNumber
import com.norleria.imamma.validation.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object AsyncActionHandler {

    fun handle(
        state: IMState,
        action: RegistrationContact.AsyncAction
    ): Flow<RegistrationContact.SyncAction> = when (action) {
        RegistrationContact.Intent.Continue -> flow {
            // The contact type is chosen from livesInItaly, and both branches get the prefix and
            // number joined with no separator, so prefix 39 and number 123 become 39123.
            val result = if (state.livesInItaly) {
                ContactInfo.NationalInfo.create(
                    phoneNumber = PhoneNumber(state.prefix + state.phoneNumber),
                    address = state.address,
                    municipality = City(state.city)
                )
            } else {
                ContactInfo.InternationalInfo.create(
                    phoneNumber = PhoneNumber(state.prefix + state.phoneNumber),
                    address = state.address,
                    state = State(state.state)
                )
            }
            // A Failure emits ValidationError and ends the flow, so no OTP is requested.
            when (result) {
                is Either.Success -> {
                    val contactInfo = result.successValue
                    // The validated info goes into a copy of the builder first, so the state holds
                    // it before the OTP request goes out.
                    emit(
                        RegistrationContact.InternalIntent.ConfirmContactInfo(
                            registrationBuilder = state.registrationBuilder.copy(contactInfo = contactInfo)
                        )
                    )
                    with(contactInfo) {
                        // Loading is set before SendOtp so the phone field is disabled while the
                        // code is sent; LogicActionHandler clears it on OtpSent or OtpFailed.
                        emit(RegistrationContact.InternalIntent.Loading(true))
                        emit(RegistrationContact.SingleEvent.SendOtp(completePhoneNumber()))
                    }
                }
                is Either.Failure -> emit(RegistrationContact.InternalIntent.ValidationError(result.failureValue))
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
