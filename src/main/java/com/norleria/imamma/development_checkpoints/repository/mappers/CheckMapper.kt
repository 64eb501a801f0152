/*
 * Copies a network check into the business Check field by field, keeping id, title, order and done
 * exactly as received.
 */
package com.norleria.imamma.development_checkpoints.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.development_checkpoints.models.business.Check
import com.norleria.imamma.development_checkpoints.models.network.NetworkCheck

class CheckMapper : Mapper<NetworkCheck, Check> {
    override fun to(input: NetworkCheck): Check =
        Check(
            id = input.id,
            title = input.title,
            order = input.order,
            done = input.done
        )
}
