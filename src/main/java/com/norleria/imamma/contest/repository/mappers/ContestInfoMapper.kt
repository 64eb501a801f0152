/*
 * Builds a ContestInfo from the full network response by running extraction types, extractions,
 * prizes and partner images through the injected mappers. It also feeds the shared
 * ExtractionStylingProvider, which the extraction mapper reads, so the order of steps inside to
 * matters. If any child mapper throws on an unknown type, the whole call throws.
 */
package com.norleria.imamma.contest.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.contest.models.business.ContestExtraction
import com.norleria.imamma.contest.models.business.ContestExtractionStyling
import com.norleria.imamma.contest.models.business.ContestInfo
import com.norleria.imamma.contest.models.business.ContestPrize
import com.norleria.imamma.contest.models.business.RegisteredContestInfo
import com.norleria.imamma.contest.models.business.UnregisteredContestInfo
import com.norleria.imamma.contest.models.network.NetworkContestExtraction
import com.norleria.imamma.contest.models.network.NetworkContestExtractionType
import com.norleria.imamma.contest.models.network.NetworkContestImage
import com.norleria.imamma.contest.models.network.NetworkContestInfo
import com.norleria.imamma.contest.models.network.NetworkContestPrize
import com.norleria.imamma.contest.providers.ExtractionStylingProvider

internal class ContestInfoMapper(
    private val extractionStylingProvider: ExtractionStylingProvider,
    private val contestExtractionMapper: Mapper<NetworkContestExtraction, ContestExtraction>,
    private val contestPrizeMapper: Mapper<NetworkContestPrize, ContestPrize>,
    private val contestExtractionStylingMapper: Mapper<NetworkContestExtractionType, ContestExtractionStyling>,
    private val contestImageMapper: Mapper<NetworkContestImage, String>
) : Mapper<NetworkContestInfo, ContestInfo> {

    override fun to(input: NetworkContestInfo): ContestInfo {
        val extractionTypes =
            input
                .extractionTypes
                .map { contestExtractionStylingMapper.to(it) }
        // Each styling goes to the provider before any extraction is mapped, because
        // ContestExtractionMapper throws when stylingFor finds nothing for a type. Moving this
        // line below the extraction mapping would make extraction mapping fail.
        extractionTypes.forEach { extractionStylingProvider.stylingFor(it.type, it) }

        val extractions =
            input
                .extractions
                .map { contestExtractionMapper.to(it) }

        val prizes =
            input
                .prizes
                .map { contestPrizeMapper.to(it) }

        val partnerImages =
            input
                .contest
                .partnerImages
                .map { contestImageMapper.to(it) }

        // A present participant gives a RegisteredContestInfo carrying its policyAccepted flag. A
        // null participant falls through the elvis to an UnregisteredContestInfo with the same
        // contest fields. For example, a response with a null participant and two extractions
        // yields an UnregisteredContestInfo holding both mapped extractions.
        return input
                .participant
                ?.let {
                    RegisteredContestInfo(
                        extractions,
                        prizes,
                        input.contest.guidelines,
                        input.contest.headerImage,
                        partnerImages,
                        input.contest.strings,
                        it.policyAccepted
                    )
                }
                ?: UnregisteredContestInfo(
                    extractions,
                    prizes,
                    input.contest.guidelines,
                    input.contest.headerImage,
                    partnerImages,
                    input.contest.strings
                )
    }
}
