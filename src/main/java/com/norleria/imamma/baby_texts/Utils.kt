/*
 * Looks up the cached text entry that matches a baby's age.
 */
package com.norleria.imamma.baby_texts

import com.norleria.imamma.baby_texts.models.business.BabyTexts
import com.norleria.imamma.baby_texts.repository.BabyTextsRepository

/**
 * Returns the first entry, in list order, whose week or month matches; null without a cache, on a
 * null or failed result, or when nothing matches.
 */
fun getBabyTexts(
    babyTextsRepository: BabyTextsRepository,
    babyAgeInWeeks: Int,
    babyAgeInMonths: Int,
): BabyTexts? =
    (if (babyTextsRepository.cachePresent()) babyTextsRepository.get()?.let { res ->
        if (res.isSuccess) res.value?.firstOrNull { texts ->
            texts.week == babyAgeInWeeks || texts.month == babyAgeInMonths
        } else null
    } else null)
