/*
 * Turns a network extraction-type entry into a ContestExtractionStyling. That record later
 * supplies the name, description, enabled and disabled colours and available prizes to every
 * extraction of the same type.
 */
package com.norleria.imamma.contest.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.contest.models.business.ContestExtractionStyling
import com.norleria.imamma.contest.models.business.ContestPrize
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.models.network.NetworkContestExtractionType
import com.norleria.imamma.contest.models.network.NetworkContestPrize

internal class ContestExtractionStylingMapper(
    private val contestPrizeMapper: Mapper<NetworkContestPrize, ContestPrize>
) : Mapper<NetworkContestExtractionType, ContestExtractionStyling> {

    override fun to(input: NetworkContestExtractionType): ContestExtractionStyling {
        // Throws for an unrecognised type string, so one bad entry fails the whole ContestInfo
        // mapping that calls this mapper.
        val type = ExtractionType.fromValue(input.type) ?: throw IllegalArgumentException("type \"${input.type}\" can't be converted")
        val availablePrizes =
            input
                .availablePrizes
                .map { contestPrizeMapper.to(it) }

        return ContestExtractionStyling(
            type,
            input.name,
            input.description,
            input.colorForEnabled,
            input.colorForDisabled,
            availablePrizes
        )
    }
}
