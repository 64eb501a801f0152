/*
 * Two-constant enum; fromInt maps an index back, returning null when out of range.
 */
package com.norleria.core.abba

enum class AB {
    A,
    B;

    companion object {
        fun fromInt(type: Int) = values().getOrNull(type)
        fun length() = values().size
    }
}
