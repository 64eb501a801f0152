/*
 * Reduces a registration response to at most one won extraction: the first one of type
 * InstantPrize, or null when there is none.
 */
package com.norleria.imamma.contest.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.contest.models.business.ContestExtraction
import com.norleria.imamma.contest.models.business.ContestRegister
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.models.network.NetworkContestExtraction
import com.norleria.imamma.contest.models.network.NetworkContestRegister

internal class ContestRegisterMapper(
    private val contestExtractionMapper: Mapper<NetworkContestExtraction, ContestExtraction>
) : Mapper<NetworkContestRegister, ContestRegister> {

    /**
     * Every won extraction is mapped before filtering, so one with an unknown type or no styling
     * throws even when an InstantPrize is present. An empty list gives ContestRegister(null).
     */
    override fun to(input: NetworkContestRegister): ContestRegister =
        input
            .wonExtractions
            .map { contestExtractionMapper.to(it) }
            .firstOrNull { it.type == ExtractionType.InstantPrize }
            .let { ContestRegister(it) }
}
