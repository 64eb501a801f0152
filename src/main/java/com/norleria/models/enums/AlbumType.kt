/*
 * Pairs two album kinds with lowercase codes; fromType matches a code case-insensitively,
 * returning null when nothing matches.
 */
package com.norleria.models.enums

enum class AlbumType(val type: String)
{
    Paunch("paunch"),
    Ultrasounds("ultrasounds");

    companion object {
        fun fromType(type: String): AlbumType? {
            return when(type.lowercase())
            {
                "paunch" -> Paunch
                "ultrasounds" -> Ultrasounds
                else -> { null }
            }
        }
    }
}
