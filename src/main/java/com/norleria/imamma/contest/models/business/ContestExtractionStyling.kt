/*
 * Describes how an extraction type is shown: name, description, enabled and disabled colors, and
 * its available prizes.
 */
package com.norleria.imamma.contest.models.business

import com.norleria.imamma.contest.models.business.types.ExtractionType

data class ContestExtractionStyling(
    val type: ExtractionType,
    val name: String,
    val description: String,
    val colorForEnabled: String,
    val colorForDisabled: String,
    val availablePrizes: List<ContestPrize>,
)
