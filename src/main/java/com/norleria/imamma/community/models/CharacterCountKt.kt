/*
 * Computes a CharacterCount from a text and a length limit.
 */
@file:JvmName("CharacterCountKt")

package com.norleria.imamma.community.models

fun characterCount(
    text: String,
    maxLength: Int,
): CharacterCount {
    val writtenCharacters = text.length
    // Clamped at zero: 120 characters with maxLength 100 gives 0 remaining, not -20.
    val remainingCharacters = (maxLength - writtenCharacters).coerceIn(0, maxLength)
    return CharacterCount(
        remainingCharacters = remainingCharacters,
        writtenCharacters = writtenCharacters,
        totalCharacters = maxLength,
    )
}
