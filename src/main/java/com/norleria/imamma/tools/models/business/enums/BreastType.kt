/*
 * Enumerates breast sides and decodes stored integers back into them.
 */
package com.norleria.imamma.tools.models.business.enums

enum class BreastType {
    Left,
    Right;

    companion object {
        /**
         * 0 gives Left; every other value falls back to Right.
         */
        fun fromValue(value: Int): BreastType {
            return when (value) {
                0 -> Left
                else -> Right
            }
        }
    }
}
