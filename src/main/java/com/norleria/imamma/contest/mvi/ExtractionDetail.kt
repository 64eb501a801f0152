/*
 * Holds one extraction's details: its name, description, optional hash id and date-time, its
 * ExtractionType, and separate lists of available and won ContestPrize values.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.imamma.contest.models.business.ContestPrize
import com.norleria.imamma.contest.models.business.types.ExtractionType
import kotlinx.datetime.LocalDateTime

data class ExtractionDetail(
    val name: String,
    val contestDescription: String,
    val hashId: String?,
    val extractionDateTime: LocalDateTime?,
    val availablePrizes: List<ContestPrize>,
    val wonPrizes: List<ContestPrize>,
    val type: ExtractionType
)
