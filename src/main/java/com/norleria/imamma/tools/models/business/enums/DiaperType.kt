/*
 * Enumerates diaper states and decodes stored integers back into them.
 */
package com.norleria.imamma.tools.models.business.enums

enum class DiaperType {
    Clean,
    Pee,
    Poo,
    Mixed;

    companion object {
        /**
         * 0, 1 and 2 give Clean, Pee and Poo; anything else, such as 3 or 7, gives Mixed.
         */
        fun fromValue(value: Int): DiaperType {
            return when (value) {
                0 -> Clean
                1 -> Pee
                2 -> Poo
                else -> Mixed
            }
        }
    }
}
