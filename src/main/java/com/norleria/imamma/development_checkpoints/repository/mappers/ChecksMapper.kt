/*
 * Builds business Checks from the network check groups. Every entry of the motor, sensorial and
 * communicative lists runs through the injected single-check mapper, and each group stays
 * separate.
 */
package com.norleria.imamma.development_checkpoints.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.development_checkpoints.models.business.Check
import com.norleria.imamma.development_checkpoints.models.business.Checks
import com.norleria.imamma.development_checkpoints.models.network.NetworkCheck
import com.norleria.imamma.development_checkpoints.models.network.NetworkChecks

class ChecksMapper(
    private val checkMapper: Mapper<NetworkCheck, Check>
) : Mapper<NetworkChecks, Checks> {
    override fun to(input: NetworkChecks): Checks =
        Checks(
            motorChecks = input.motorChecks.map { checkMapper.to(it) },
            sensorialChecks = input.sensorialChecks.map { checkMapper.to(it) },
            communicativeChecks = input.communicativeChecks.map { checkMapper.to(it) }
        )
}
