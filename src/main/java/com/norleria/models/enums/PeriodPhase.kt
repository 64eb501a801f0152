/*
 * Pairs cycle phases with Italian codes; fromType reads them back.
 */
package com.norleria.models.enums

enum class PeriodPhase(val type: String)
{
    Luteal("luteale"),
    Follicular("follicolare"),
    Ovulatory("ovulatoria"),
    Menstrual("mestruale"),
    Abort("post_aborto"),
    Unknown("unknown");

    companion object {
        /**
         * Case-insensitive match on the Italian codes, so "Luteale" gives Luteal; the English
         * constant names never match, and anything else gives Unknown.
         */
        fun fromType(type: String): PeriodPhase {
            return when(type.lowercase())
            {
                "mestruale" -> Menstrual
                "ovulatoria" -> Ovulatory
                "follicolare" -> Follicular
                "post_aborto" -> Abort
                "luteale" -> Luteal
                else -> { Unknown }
            }
        }
    }
}
