/*
 * Pairs pregnancy kinds with Italian codes; fromType reads a code back.
 */
package com.norleria.models.enums

import java.util.Locale

enum class PregnancyType(val type: String)
{
    Single("singola"),
    TwinHeterozygous("gemellare_eterozigota"),
    TwinHomozygous("gemellare_omozigota"),
    Unknown("unknown"),
    None("none");

    companion object {
        fun fromType(type: String): PregnancyType? {
            // Lowercases with the root locale, then matches the four listed codes, so "Singola"
            // gives Single; any other code, "none" included, returns null.
            return when(type.lowercase(Locale.ROOT))
            {
                "unknown" -> Unknown
                "gemellare_eterozigota" -> TwinHeterozygous
                "gemellare_omozigota" -> TwinHomozygous
                "singola" -> Single
                else -> { null }
            }
        }
    }
}
