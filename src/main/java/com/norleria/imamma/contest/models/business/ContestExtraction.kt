/*
 * Holds one contest extraction: its type, name, description, enabled and disabled colors, and both
 * available and won prizes; hashId and extractionDateTime may be null.
 */
package com.norleria.imamma.contest.models.business

import com.norleria.imamma.contest.models.business.types.ExtractionType
import kotlinx.datetime.LocalDateTime

data class ContestExtraction(
    val type: ExtractionType,
    val name: String,
    val contestDescription: String,
    val colorEnabled: String,
    val colorDisabled: String,
    val hashId: String?,
    val extractionDateTime: LocalDateTime?,
    val availablePrizes: List<ContestPrize>,
    val wonPrizes: List<ContestPrize>,
)
