/*
 * Builds validated account credentials: create runs the username, email, password and
 * confirm-password checks, then compares the two passwords, and yields an AccessInfo only when
 * every check passes. Each helper maps one validator's result onto a RegistrationValidationError
 * and returns null for OK, so the elvis chain stops at the first non-null error. With the
 * constructor private, create is the only way to obtain an instance, so every AccessInfo has
 * passed all five checks.
 */
package com.norleria.imamma.registration.models

import com.norleria.core.eitherFailure
import com.norleria.core.eitherSuccess
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.registration.models.RegistrationValidationError.*
import com.norleria.imamma.validation.Email
import com.norleria.imamma.validation.Password
import com.norleria.imamma.validation.Username

class AccessInfo private constructor(
    val username: Username,
    val email: Email,
    val password: Password,
) {
    companion object {
        // Returns the first validation error found, checking fields in order
        fun create(
            username: Username,
            email: Email,
            password: Password,
            confirmPassword: Password,
        ): Either<AccessInfo, RegistrationValidationError> {
            // A check runs only when every earlier one returned null. For example, an empty
            // username yields UsernameEmpty and the password checks never run. A mismatch is
            // reported only once both passwords pass their own checks.
            val error = usernameErrorOrNull(username)
                ?: emailErrorOrNull(email)
                ?: passwordErrorOrNull(password)
                ?: confirmPasswordErrorOrNull(confirmPassword)
                ?: passwordsDoNotMatchErrorOrNull(password, confirmPassword)
            return if (error == null) {
                // Only password is stored; confirmPassword is used solely for validation.
                eitherSuccess(AccessInfo(username, email, password))
            } else {
                eitherFailure(error)
            }
        }

        internal fun usernameErrorOrNull(username: Username): RegistrationValidationError? =
            when (username.validate()) {
                Username.Validation.Empty -> UsernameEmpty
                Username.Validation.TooShort -> UsernameTooShort
                Username.Validation.TooLong -> UsernameTooLong
                Username.Validation.InvalidCharacters -> UsernameInvalidCharacters
                Username.Validation.OK -> null
            }

        internal fun emailErrorOrNull(email: Email): RegistrationValidationError? =
            when (email.validate()) {
                Email.Validation.Empty -> EmailEmpty
                // Any invalid-characters result from the email validator is reported as an invalid
                // format.
                Email.Validation.InvalidCharacters -> EmailInvalidFormat
                Email.Validation.OK -> null
            }

        internal fun passwordErrorOrNull(password: Password): RegistrationValidationError? =
            when (password.validate()) {
                Password.Validation.Empty -> PasswordEmpty
                Password.Validation.TooShort -> PasswordTooShort
                Password.Validation.MissingOneLowercaseLetter -> PasswordMissingOneLowercaseLetter
                Password.Validation.MissingOneUppercaseLetter -> PasswordMissingOneUppercaseLetter
                Password.Validation.MissingOneNumber -> PasswordMissingOneNumber
                Password.Validation.InvalidCharacters -> PasswordInvalidCharacters
                Password.Validation.OK -> null
            }

        /**
         * Uses the same validator as passwordErrorOrNull but returns the ConfirmPassword variants,
         * so the error names the field that failed.
         */
        internal fun confirmPasswordErrorOrNull(password: Password): RegistrationValidationError? =
            when (password.validate()) {
                Password.Validation.Empty -> ConfirmPasswordEmpty
                Password.Validation.TooShort -> ConfirmPasswordTooShort
                Password.Validation.MissingOneLowercaseLetter -> ConfirmPasswordMissingOneLowercaseLetter
                Password.Validation.MissingOneUppercaseLetter -> ConfirmPasswordMissingOneUppercaseLetter
                Password.Validation.MissingOneNumber -> ConfirmPasswordMissingOneNumber
                Password.Validation.InvalidCharacters -> ConfirmPasswordInvalidCharacters
                Password.Validation.OK -> null
            }

        /**
         * takeIf returns PasswordsDoNotMatch when contentNotEquals is true, otherwise null.
         */
        internal fun passwordsDoNotMatchErrorOrNull(
            password: Password,
            confirmPassword: Password,
        ): RegistrationValidationError? =
            PasswordsDoNotMatch.takeIf {
                password.contentNotEquals(confirmPassword)
            }
    }
}
