/*
 * Status notification kinds, each with a string code that fromType parses without regard to case,
 * falling back to Unknown.
 */
package com.norleria.models.enums

import java.util.Locale

enum class StatusNotificationType(val type: String) {
    Month(type = "month"),
    Quarter(type = "quarter"),
    Menstruation(type = "menstruation"),
    FertilePhase(type = "fertile_phase"),
    Ovulation(type = "ovulation"),
    Unknown(type = "unknown");

    companion object {
        /**
         * The input is lowercased with the root locale before matching, so "Fertile_Phase"
         * yields FertilePhase. Any unrecognised or empty string yields Unknown rather than null.
         */
        fun fromType(type: String): StatusNotificationType {
            return when (type.lowercase(Locale.ROOT)) {
                Month.type -> Month
                Quarter.type -> Quarter
                Menstruation.type -> Menstruation
                FertilePhase.type -> FertilePhase
                Ovulation.type -> Ovulation
                else -> Unknown
            }
        }
    }
}
