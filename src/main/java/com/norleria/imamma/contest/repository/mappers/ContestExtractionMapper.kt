/*
 * Converts a network extraction into a ContestExtraction. It joins the extraction with the styling
 * that the shared ExtractionStylingProvider holds for its type, and maps its won prizes one by
 * one. Name, description, colours and available prizes come from the styling, while the hash id,
 * date and won prizes come from the input.
 */
package com.norleria.imamma.contest.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.core.utils.time.localDateTime
import com.norleria.imamma.contest.models.business.ContestExtraction
import com.norleria.imamma.contest.models.business.ContestPrize
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.models.network.NetworkContestExtraction
import com.norleria.imamma.contest.models.network.NetworkContestPrize
import com.norleria.imamma.contest.providers.ExtractionStylingProvider

internal class ContestExtractionMapper(
    private val contestPrizeMapper: Mapper<NetworkContestPrize, ContestPrize>,
    private val extractionsStylingProvider: ExtractionStylingProvider
) : Mapper<NetworkContestExtraction, ContestExtraction> {

    override fun to(input: NetworkContestExtraction): ContestExtraction {
        // An unrecognised type string throws IllegalArgumentException, which aborts mapping of the
        // whole response containing this extraction.
        val type = ExtractionType.fromValue(input.type) ?: throw IllegalArgumentException("type \"${input.type}\" can't be converted")
        // The provider must already hold a styling for this type. ContestInfoMapper hands it the
        // stylings before mapping extractions; otherwise this throws.
        val styling = extractionsStylingProvider.stylingFor(type) ?: throw IllegalArgumentException("no styling found for type $type")
        val wonPrizes =
            input
                .wonPrizes
                .map { contestPrizeMapper.to(it) }

        // A missing extraction date stays null instead of failing.
        return ContestExtraction(
            type,
            styling.name,
            styling.description,
            styling.colorForEnabled,
            styling.colorForDisabled,
            input.hashId,
            input.extractionDateTime?.localDateTime(),
            styling.availablePrizes,
            wonPrizes
        )
    }
}
