/*
 * Reduces a network image wrapper to its image string, the form used for partner and gallery
 * images.
 */
package com.norleria.imamma.contest.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.contest.models.network.NetworkContestImage

internal class ContestImageMapper : Mapper<NetworkContestImage, String> {

    override fun to(input: NetworkContestImage): String = input.image

}
