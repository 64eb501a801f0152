/*
 * Four-constant enum; fromInt returns null outside zero to three, so fromInt(4) is null.
 */
package com.norleria.core.abba

enum class ABCD {
    A,
    B,
    C,
    D;

    companion object {
        fun fromInt(type: Int) = values().getOrNull(type)
        fun length() = values().size
    }
}
