/*
 * Copies each field of a network baby-text record one to one into the business model, with no
 * conversion or checks, so a field added to either model must also be added here.
 */
package com.norleria.imamma.baby_texts.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.baby_texts.models.business.BabyTexts
import com.norleria.imamma.baby_texts.models.network.NetworkBabyText

class BabyTextMapper : Mapper<NetworkBabyText, BabyTexts> {

    override fun to(input: NetworkBabyText): BabyTexts {
        return BabyTexts(
            activity = input.activity,
            advice = input.advice,
            baby = input.baby,
            createdAt = input.createdAt,
            id = input.id,
            parents = input.parents,
            week = input.week,
            month = input.month
        )
    }
}
