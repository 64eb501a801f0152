/*
 * Holds a period start date in two forms: one linked to a pregnancy, with status flags and a
 * redating offset, and one that holds only the date.
 */
package com.norleria.imamma.clients.models

import kotlinx.datetime.LocalDate

sealed class Menstruation(
    open val periodDate: LocalDate
) {
    data class PregnancyMenstruation(
        override val periodDate: LocalDate,
        val active: Boolean = false,
        val conceptionDate: LocalDate? = null,
        val abortion: Boolean = false,
        val ultrasoundRedatingDays: Int? = null
    ) : Menstruation(periodDate)

    data class FertilityMenstruation(
        override val periodDate: LocalDate
    ) : Menstruation(periodDate)
}
