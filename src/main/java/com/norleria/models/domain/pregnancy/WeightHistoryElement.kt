/*
 * Pairs a day with a weight value, a delta and the Weight it came from.
 */
package com.norleria.models.domain.pregnancy

import com.norleria.models.domain.weight.Weight
import org.threeten.bp.LocalDate

data class WeightHistoryElement(
    val day: LocalDate,
    val delta: Float,
    val weight: Float,
    val obj: Weight
)
