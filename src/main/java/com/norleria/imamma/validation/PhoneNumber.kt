/*
 * Checks a phone number: a blank value gives Empty, otherwise the whole string must match
 * phoneNumberRegex to give OK, and anything else gives InvalidCharacters.
 */
package com.norleria.imamma.validation

@JvmInline
value class PhoneNumber(
    val v: String
): Validator<PhoneNumber.Validation> {
    override fun validate(): Validation {
        return when {
            v.isBlank() -> Validation.Empty
            !phoneNumberRegex.matches(v) -> Validation.InvalidCharacters
            else -> Validation.OK
        }
    }

    enum class Validation {
        Empty,
        InvalidCharacters,
        OK
    }
}
