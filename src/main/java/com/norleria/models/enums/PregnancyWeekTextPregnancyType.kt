/*
 * Pairs single and twin pregnancies with Italian codes.
 */
package com.norleria.models.enums

enum class PregnancyWeekTextPregnancyType(val type: String)
{
    Single("singola"),
    Twin("gemellare"),
    Unknown("unknown");

    companion object {
        /**
         * Case-insensitive: "GEMELLARE" gives Twin; other codes give Unknown, never null.
         */
        fun fromType(type: String): PregnancyWeekTextPregnancyType {
            return when(type.lowercase())
            {
                "singola" -> Single
                "gemellare" -> Twin
                else -> { Unknown }
            }
        }
    }
}
