/*
 * Builds validated contact details for a registration, either national with an optional
 * municipality or international with a required state. Each variant's companion `create` first
 * checks the phone number and then the place, chaining the checks with elvis so that the first
 * non-null error becomes the failure and later checks are skipped. Only when every check returns
 * null is the instance built, from the `value` of each validated wrapper. The `foreign` flag is
 * fixed by the subclass: false for national and true for international.
 */
package com.norleria.imamma.registration.models

import com.norleria.core.eitherFailure
import com.norleria.core.eitherSuccess
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.validation.City
import com.norleria.imamma.validation.PhoneNumber
import com.norleria.imamma.validation.State

/**
 * Shared base: callers can read the phone number, the address and `foreign` without knowing which
 * variant they hold.
 */
sealed class ContactInfo(
    open val phoneNumber: String,
    open val address: String?,
    val foreign: Boolean
) {
    data class NationalInfo(

        override val phoneNumber: String,
        override val address: String?,
        val municipality: String?
    ) : ContactInfo(phoneNumber, address, false) {

        companion object {

            // An empty city is accepted: the municipality is optional
            internal fun cityErrorOrNull(city: City) =
                when (city.validate()) {
                    City.Validation.OK, City.Validation.Empty -> null
                    City.Validation.CityInvalid -> RegistrationValidationError.CityInvalid
                }

            internal fun phoneNumberErrorOrNull(phoneNumber: PhoneNumber) =
                when (phoneNumber.validate()) {
                    PhoneNumber.Validation.Empty -> RegistrationValidationError.PhoneNumberEmpty
                    PhoneNumber.Validation.InvalidCharacters -> RegistrationValidationError.PhoneNumberInvalidCharacters
                    PhoneNumber.Validation.OK -> null
                }

            /**
             * A null municipality skips the city check entirely, and a null address is stored as
             * given. For example, a valid phone with a null municipality yields `NationalInfo`
             * with municipality null. The success type is widened to `ContactInfo`.
             */
            fun create(
                phoneNumber: PhoneNumber,
                address: String?,
                municipality: City?
            ): Either<ContactInfo, RegistrationValidationError> =
                (phoneNumberErrorOrNull(phoneNumber)
                    ?: municipality?.let(::cityErrorOrNull))
                    ?.let { eitherFailure(it) } ?: eitherSuccess(NationalInfo(phoneNumber.v, address, municipality?.v))
        }
    }

    /**
     * Not a data class, unlike `NationalInfo`, so two instances are equal only if they are the
     * same object.
     */
    class InternationalInfo(
        override val phoneNumber: String,
        override val address: String?,
        val state: String
    ) : ContactInfo(phoneNumber, address, true) {

        companion object {
            /**
             * Unlike the city check, an empty state is an error here, because the state is
             * mandatory.
             */
            internal fun stateErrorOrNull(state: State) =
                when (state.validate()) {
                    State.Validation.OK -> null
                    State.Validation.Empty -> RegistrationValidationError.StateEmpty
                    State.Validation.StateInvalid -> RegistrationValidationError.StateInvalid
                }

            internal fun phoneNumberErrorOrNull(phoneNumber: PhoneNumber) =
                when (phoneNumber.validate()) {
                    PhoneNumber.Validation.Empty -> RegistrationValidationError.PhoneNumberEmpty
                    PhoneNumber.Validation.InvalidCharacters -> RegistrationValidationError.PhoneNumberInvalidCharacters
                    PhoneNumber.Validation.OK -> null
                }

            /**
             * Phone errors win: an empty phone together with an invalid state yields only
             * `PhoneNumberEmpty`.
             */
            fun create(
                phoneNumber: PhoneNumber,
                address: String?,
                state: State
            ): Either<InternationalInfo, RegistrationValidationError> =
                (phoneNumberErrorOrNull(phoneNumber) ?: stateErrorOrNull(state))
                    ?.let { eitherFailure(it) } ?: eitherSuccess(InternationalInfo(phoneNumber.v, address, state.v))
        }
    }

    /**
     * Prefixes "+" to the stored number, so "12345" becomes "+12345".
     */
    fun completePhoneNumber() = "+$phoneNumber"
}
