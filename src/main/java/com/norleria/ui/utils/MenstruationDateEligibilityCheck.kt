/*
 * Answers whether a date is eligible for menstruation by asking the FertilityRepository. The
 * repository is taken from the Lazy, so it is only created or fetched on the first check.
 */
package com.norleria.ui.utils

import com.norleria.data.FertilityRepository
import org.threeten.bp.LocalDate

internal class MenstruationDateEligibilityCheck(
    private val fertilityRepositoryDelegate: Lazy<FertilityRepository>
) : (LocalDate) -> Boolean {
    override fun invoke(date: LocalDate): Boolean =
        fertilityRepositoryDelegate.value.isEligibleForMenstruation(date)
}
