/*
 * Converts a network prize into a ContestPrize. It copies the text and image fields and reduces
 * gallery images to strings through the injected image mapper.
 */
package com.norleria.imamma.contest.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.contest.models.business.ContestPrize
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.models.network.NetworkContestImage
import com.norleria.imamma.contest.models.network.NetworkContestPrize

internal class ContestPrizeMapper(
    private val contestImageMapper: Mapper<NetworkContestImage, String>
) : Mapper<NetworkContestPrize, ContestPrize> {

    override fun to(input: NetworkContestPrize): ContestPrize {
        // The type is null both when the input has no extraction type and when fromValue does not
        // recognise it. An unknown type therefore gives a null field here rather than the
        // exception the extraction mappers raise.
        val type = input.extractionType?.let { ExtractionType.fromValue(it) }
        return ContestPrize(
            input.name,
            input.description,
            input.brandImage,
            input.productAppImage,
            input.winImage,
            input.galleryImages.map { contestImageMapper.to(it) },
            type
        )
    }
}
