/*
 * Derives the user's stage from pregnancy and period records: Pregnancy while the chosen pregnancy
 * runs, PostPartum after a birth until a later period is logged, and Fertility otherwise.
 */
package com.norleria.data

import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.UserStatus

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object UserState : KoinComponent {

    fun get(): UserStatus {
        val pregnancyRepository = get<PregnancyRepository>()
        val fertilityRepository = get<FertilityRepository>()
        var currentPregnancy = pregnancyRepository.currentPregnancy
        // With no current pregnancy, this falls back to the one with the latest start, so a
        // finished pregnancy still decides the stage.
        if (currentPregnancy == null) currentPregnancy = pregnancyRepository.pregnancies.maxByOrNull { it.startDateSeconds }
        if (currentPregnancy != null) {
            val status = if (currentPregnancy.ended != false) {
                if (currentPregnancy.endReason == PregnancyEndReason.Birth) {
                    // A pregnancy ended by birth must carry an end date, because the !! throws
                    // otherwise.
                    val endDate = currentPregnancy.endDate!!
                    val lastPeriodAfterPostPartum =
                        fertilityRepository.periods.find { it.date.isAfter(endDate) }
                    if (lastPeriodAfterPostPartum == null) UserStatus.PostPartum
                    else UserStatus.Fertility
                } else UserStatus.Fertility
            } else UserStatus.Pregnancy

            return status
        } else return UserStatus.Fertility
    }

}
