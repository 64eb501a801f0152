/*
 * Checks a username against ordered rules (blank, length 3 to 15, then a pattern) and reports the
 * first rule that fails, or OK.
 */
package com.norleria.imamma.validation

@JvmInline
value class Username(val v: String): Validator<Username.Validation> {
    enum class Validation {
        Empty,
        TooShort,
        TooLong,
        InvalidCharacters,
        OK
    }
    override fun validate(): Validation = when {
        v.isBlank() -> Validation.Empty
        v.length < 3 -> Validation.TooShort
        v.length > 15 -> Validation.TooLong
        !usernameRegex.matches(v) -> Validation.InvalidCharacters
        else -> Validation.OK
    }
}
