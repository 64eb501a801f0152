/*
 * Chooses which matching entry ComponentBackStack.popTo trims to, the oldest by default.
 */
package com.norleria.imamma.navigation

data class PopOptions(
    val type: Type = Type.OldestOccurrence,
) {

    enum class Type {
        OldestOccurrence, NewestOccurrence,
    }
}
