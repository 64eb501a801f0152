/*
 * Maps stored integer photo codes to enum constants; fromIntType returns the matching constant, or
 * null when none matches.
 */
package com.norleria.imamma.migration.database.models.enums

enum class PhotoType(val type: Int) {
    NORMAL(0),
    ULTRASOUNDS(1);


    companion object {
        fun fromIntType(type: Int): PhotoType? {
            values().map {
                if (it.type == type) return it
            }
            return null
        }
    }
}
