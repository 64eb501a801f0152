/*
 * Declares two stylingFor overloads keyed by ExtractionType: one reads a nullable styling and the
 * other stores a styling.
 */
package com.norleria.imamma.contest.providers

import com.norleria.imamma.contest.models.business.ContestExtractionStyling
import com.norleria.imamma.contest.models.business.types.ExtractionType

interface ExtractionStylingProvider {
    fun stylingFor(type: ExtractionType): ContestExtractionStyling?
    fun stylingFor(type: ExtractionType, setAs: ContestExtractionStyling)
}
