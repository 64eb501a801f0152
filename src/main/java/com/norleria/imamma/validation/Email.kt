/*
 * Checks an email: a blank value gives Empty, otherwise the whole string must match emailRegex to
 * give OK, and anything else gives InvalidCharacters.
 */
package com.norleria.imamma.validation

@JvmInline
value class Email(
    val v: String
): Validator<Email.Validation> {
    override fun validate(): Validation {
        return when {
            v.isBlank() -> Validation.Empty
            !emailRegex.matches(v) -> Validation.InvalidCharacters
            else -> Validation.OK
        }
    }

    enum class Validation {
        Empty,
        InvalidCharacters,
        OK
    }
}
