/*
 * Snapshot of character usage for a text against a limit.
 */
package com.norleria.imamma.community.models

data class CharacterCount(
    val remainingCharacters: Int,
    val writtenCharacters: Int,
    val totalCharacters: Int,
)
