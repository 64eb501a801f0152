/*
 * Pairs child genre constants with codes of one letter or two letters.
 */
package com.norleria.models.enums

enum class ChildGenre(val type: String)
{
    M("m"),
    F("f"),
    MM("mm"),
    FF("ff"),
    MF("mf"),
    Unknown("unknown");

    companion object {
        /**
         * Case-insensitive, so "MF" gives MF; codes outside the five listed, "unknown" included,
         * return null rather than Unknown.
         */
        fun fromType(type: String): ChildGenre? {
            return when(type.lowercase())
            {
                "m" -> M
                "f" -> F
                "mm" -> MM
                "ff" -> FF
                "mf" -> MF
                else -> { null }
            }
        }
    }
}
