/*
 * Enumerates ten tooth positions, ordered from the left second molar through the incisors to the
 * right second molar, and decodes stored integers back into them.
 */
package com.norleria.imamma.tools.models.business.enums

enum class ToothType {
    LeftSecondMolar,
    LeftFirstMolar,
    LeftCanine,
    LeftLateralIncisor,
    LeftCentralIncisor,
    RightCentralIncisor,
    RightLateralIncisor,
    RightCanine,
    RightFirstMolar,
    RightSecondMolar;

    companion object {
        /**
         * Codes 0 to 8 pick positions in declaration order; 9 and every out-of-range value fall
         * back to RightSecondMolar, so 12 also decodes as RightSecondMolar.
         */
        fun fromValue(value: Int): ToothType {
            return when (value) {
                0 -> LeftSecondMolar
                1 -> LeftFirstMolar
                2 -> LeftCanine
                3 -> LeftLateralIncisor
                4 -> LeftCentralIncisor
                5 -> RightCentralIncisor
                6 -> RightLateralIncisor
                7 -> RightCanine
                8 -> RightFirstMolar
                else -> RightSecondMolar
            }
        }
    }
}
