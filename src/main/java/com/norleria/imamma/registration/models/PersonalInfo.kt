/*
 * Holds a registrant's name, surname and birth date-time. The constructor is private, so every
 * instance comes from `create` and has passed validation. Each `...ErrorOrNull` helper maps a
 * validator's result to null when it is OK, or to a specific `RegistrationValidationError`.
 */
package com.norleria.imamma.registration.models

import com.norleria.core.eitherFailure
import com.norleria.core.eitherSuccess
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.registration.models.RegistrationValidationError.*
import com.norleria.imamma.validation.Name
import com.norleria.imamma.validation.RegistrationBirthDate
import kotlinx.datetime.LocalDateTime

class PersonalInfo private constructor(
    val name: String,
    val surname: String,
    val birthDateTime: LocalDateTime
) {

    companion object {
        internal fun surnameErrorOrNull(surname: Name) =
            when (surname.validate()) {
                Name.Validation.OK -> null

                Name.Validation.Empty -> SurnameEmpty
                Name.Validation.InvalidCharacters -> SurnameInvalidCharacters
            }


        /**
         * The three birth-date failures map to distinct errors: a date in the future, under 18, or
         * too old.
         */
        internal fun birthdateErrorOrNull(birthDateTime: RegistrationBirthDate) =
            when (birthDateTime.validate()) {
                RegistrationBirthDate.Validation.OK -> null

                RegistrationBirthDate.Validation.DateInTheFuture -> BirthDateInTheFuture
                RegistrationBirthDate.Validation.DateUnder18 -> BirthdateDateUnder18
                RegistrationBirthDate.Validation.DateTooOld -> BirthDateTooOld
            }

        internal fun nameErrorOrNull(name: Name) =
            when (name.validate()) {
                Name.Validation.OK -> null

                Name.Validation.Empty -> NameEmpty
                Name.Validation.InvalidCharacters -> NameInvalidCharacters
            }

        /**
         * The checks run in the order name, surname, then birth date, and stop at the first error.
         * For example, an empty name with a future birth date yields only `NameEmpty`, and the
         * birth date is never validated.
         */
        fun create(
            name: Name, surname: Name, birthDateTime: RegistrationBirthDate
        ): Either<PersonalInfo, RegistrationValidationError> = (nameErrorOrNull(name) ?: surnameErrorOrNull(surname)
            ?: birthdateErrorOrNull(birthDateTime))
            ?.let { eitherFailure(it) } ?: eitherSuccess(PersonalInfo(name.value, surname.value, birthDateTime.date))
    }
}
