/*
 * Maps the integer codes stored for a childbirth outcome to enum constants; fromIntType scans
 * every constant and returns null for an unknown code.
 */
package com.norleria.imamma.migration.database.models.enums

enum class KindChildbirth(val type: Int) {
    PREGNANCY_IN_PROGRESS(0),
    NATURAL_PREGNANCY(1),
    CAESAREAN_PREGNANCY(2),
    ABORT_PREGNANCY(3);

    companion object {
        fun fromIntType(type: Int): KindChildbirth? {
            values().map {
                if (it.type == type) return it
            }
            return null
        }
    }
}
