/*
 * Three-constant enum; fromInt returns null for any index outside zero to two.
 */
package com.norleria.core.abba

enum class ABC {
    A,
    B,
    C;

    companion object {
        fun fromInt(type: Int) = values().getOrNull(type)
        fun length() = values().size
    }
}
