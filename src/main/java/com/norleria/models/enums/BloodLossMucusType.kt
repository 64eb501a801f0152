/*
 * Pairs mucus kinds with lowercase codes.
 */
package com.norleria.models.enums

enum class BloodLossMucusType(val type: String)
{
    Creamy("creamy"),
    Gelatinous("gelatinous"),
    Unknown("unknown");

    companion object {
        /**
         * Matches case-insensitively, so "GELATINOUS" gives Gelatinous; any other code, "unknown"
         * included, falls to Unknown, so this never returns null.
         */
        fun fromType(type: String): BloodLossMucusType {
            return when(type.lowercase())
            {
                "creamy" -> Creamy
                "gelatinous" -> Gelatinous
                else -> { Unknown }
            }
        }
    }
}
