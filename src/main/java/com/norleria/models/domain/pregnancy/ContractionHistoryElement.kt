/*
 * History row pairing a contraction with a time of day and a Duration.
 */
package com.norleria.models.domain.pregnancy

import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

data class ContractionHistoryElement(
        val contraction: Contraction,
        val time: LocalTime,
        val duration: Duration
): ContractionHistory
