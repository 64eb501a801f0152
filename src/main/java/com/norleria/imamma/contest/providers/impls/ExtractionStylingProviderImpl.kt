/*
 * Keeps extraction styling for each ExtractionType in an immutable map held in an atomic
 * reference, so a read sees one whole snapshot and each write swaps in a new map.
 */
package com.norleria.imamma.contest.providers.impls

import com.norleria.imamma.contest.models.business.ContestExtractionStyling
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.providers.ExtractionStylingProvider
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

class ExtractionStylingProviderImpl : ExtractionStylingProvider {

    private val stylingMap = atomic<Map<ExtractionType, ContestExtractionStyling>>(emptyMap())

    override fun stylingFor(type: ExtractionType): ContestExtractionStyling? {
        return stylingMap.value[type]
    }

    override fun stylingFor(type: ExtractionType, setAs: ContestExtractionStyling) {
        stylingMap.update {
            // The new pair comes last, so mapOf keeps it over any existing entry for the same
            // type: setting A→s2 on {A→s1} gives {A→s2}.
            mapOf(*it.toList().toTypedArray(), type to setAs)
        }
    }
}
