/*
 * History row that holds only a calendar date, used as a header.
 */
package com.norleria.models.domain.pregnancy

import org.threeten.bp.LocalDate

data class ContractionHistoryHeaderElement(
        val date: LocalDate
): ContractionHistory
