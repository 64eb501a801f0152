/*
 * Enumerates bath kinds and decodes stored integers back into them.
 */
package com.norleria.imamma.tools.models.business.enums

enum class BathType {
    Bath,
    Massage,
    Mixed;

    companion object {
        /**
         * 0 gives Bath and 1 gives Massage; any other value gives Mixed, so decoding never fails.
         */
        fun fromValue(value: Int): BathType {
            return when (value) {
                0 -> Bath
                1 -> Massage
                else -> Mixed
            }
        }
    }
}
