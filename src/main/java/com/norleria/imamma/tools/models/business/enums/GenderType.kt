/*
 * Enumerates child gender and decodes stored integers back into it.
 */
package com.norleria.imamma.tools.models.business.enums

enum class GenderType {
    Male,
    Female;

    companion object {
        /**
         * 0 gives Male; any other value, not only 1, gives Female.
         */
        fun fromValue(value: Int): GenderType {
            return when (value) {
                0 -> Male
                else -> Female
            }
        }
    }
}
