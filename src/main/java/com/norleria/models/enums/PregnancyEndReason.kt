/*
 * Pairs pregnancy end reasons with codes.
 */
package com.norleria.models.enums

enum class PregnancyEndReason(val type: String)
{
    Birth("birth"),
    Abortion("abortion"),
    Unknown("unknown");

    companion object {
        /**
         * Matches case-insensitively, "unknown" included, which gives Unknown; any unlisted code
         * returns null.
         */
        fun fromType(type: String): PregnancyEndReason? {
            return when(type.lowercase())
            {
                "unknown" -> Unknown
                "birth" -> Birth
                "abortion" -> Abortion
                else -> { null }
            }
        }
    }
}
