/*
 * Records the date a pregnancy ended and the reason it ended.
 */
package com.norleria.imamma.clients.models

import kotlinx.datetime.LocalDate

data class PregnancyEndInfo(
    val endDate: LocalDate,
    val endDateType: PregnancyEndReason
)
