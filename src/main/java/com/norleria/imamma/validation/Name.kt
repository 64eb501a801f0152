/*
 * Checks a name: a blank value gives Empty, otherwise the whole string must match nameRegex to
 * give OK, and anything else gives InvalidCharacters.
 */
package com.norleria.imamma.validation

@JvmInline
value class Name(
    val value: String
): Validator<Name.Validation> {
    override fun validate(): Validation {
        return when {
            value.isBlank() -> Validation.Empty
            !nameRegex.matches(value) -> Validation.InvalidCharacters
            else -> Validation.OK
        }
    }

    enum class Validation {
        Empty,
        InvalidCharacters,
        OK
    }
}
