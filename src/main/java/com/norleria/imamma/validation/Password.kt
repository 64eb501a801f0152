/*
 * Validates a password and reports only the first rule it breaks, in branch order: blank, fewer
 * than six characters, no lowercase letter, no uppercase letter, no digit, then a full-string
 * match against passwordRegex.
 */
package com.norleria.imamma.validation

import com.norleria.core.utils.string.contentEquals
import com.norleria.core.utils.string.contentNotEquals

@JvmInline
value class Password(
    val v: String
): Validator<Password.Validation> {
    override fun validate(): Validation {
        return when {
            v.isBlank() -> Validation.Empty
            // Length is checked before the letter rules, so "Ab1" gives TooShort.
            v.length < 6 -> Validation.TooShort
            !"[a-z]+".toRegex().containsMatchIn(v) -> Validation.MissingOneLowercaseLetter
            !"[A-Z]+".toRegex().containsMatchIn(v) -> Validation.MissingOneUppercaseLetter
            !"[0-9]+".toRegex().containsMatchIn(v) -> Validation.MissingOneNumber
            !passwordRegex.matches(v) -> Validation.InvalidCharacters
            else -> Validation.OK
        }
    }

    /**
     * Both compare the wrapped strings with the contentEquals and contentNotEquals helpers
     * imported from core.
     */
    fun contentEquals(other: Password) = v.contentEquals(other.v)
    fun contentNotEquals(other: Password) = v.contentNotEquals(other.v)

    enum class Validation {
        Empty,
        TooShort,
        MissingOneLowercaseLetter,
        MissingOneUppercaseLetter,
        MissingOneNumber,
        InvalidCharacters,
        OK
    }
}
