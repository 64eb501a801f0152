/*
 * Pairs blood loss kinds with lowercase codes; fromType reads a code back.
 */
package com.norleria.models.enums

enum class BloodLossType(val type: String)
{
    Vivid("vivid"),
    Pale("pale"),
    Dark("dark"),
    Unknown("unknown");

    companion object {
        /**
         * Case-insensitive match, so "Dark" gives Dark; unmatched codes give Unknown instead of
         * null.
         */
        fun fromType(type: String): BloodLossType {
            return when(type.lowercase())
            {
                "vivid" -> Vivid
                "pale" -> Pale
                "dark" -> Dark
                else -> { Unknown }
            }
        }
    }
}
