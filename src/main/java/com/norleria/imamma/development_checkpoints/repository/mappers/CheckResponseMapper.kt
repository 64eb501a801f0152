/*
 * Turns a network check response into the business one, keeping processed and failed as separate
 * lists.
 */
package com.norleria.imamma.development_checkpoints.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.development_checkpoints.models.business.CheckResponse
import com.norleria.imamma.development_checkpoints.models.network.NetworkCheckResponse

class CheckResponseMapper : Mapper<NetworkCheckResponse, CheckResponse> {
    override fun to(input: NetworkCheckResponse): CheckResponse =
        CheckResponse(
            processed = input.processed.map { it.toLong() },
            failed = input.failed.map { it.toLong() }
        )
}
