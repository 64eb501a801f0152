/*
 * Character rules the validators match whole values against; lengths and required letter kinds
 * are checked by the validators themselves.
 */
package com.norleria.imamma.validation

// Letters of any alphabet, with the spaces, apostrophes, dots and hyphens of compound names.
val nameRegex = Regex("[\\p{L}\\p{M}' .-]+")

val emailRegex = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")

// Any characters but whitespace.
val passwordRegex = Regex("\\S+")

// Digits with an optional leading plus and spaces between groups.
val phoneNumberRegex = Regex("\\+?[0-9][0-9 ]*")

// A letter first, then letters and digits, as the app's own username check allows.
val usernameRegex = Regex("[a-zA-Z][a-zA-Z0-9]*")
