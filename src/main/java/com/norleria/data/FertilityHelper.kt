/*
 * Turns the fertility repository's state for a date into two localized strings: a main phrase
 * naming the cycle day or a countdown, and a secondary phrase with details. Both methods first
 * check menstrualDelay and whether a stored period starts today, and may return a delay message
 * early. Only after that do they branch on the day's group type and then on its day type.
 * Resources are resolved from Koin on every call, so a Resources definition must be registered
 * before either method runs.
 */
package com.norleria.data

import android.content.res.Resources
import com.norleria.models.domain.fertility.FecundDayGroupType
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.fertility.Period
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.threeten.bp.LocalDate

object FertilityHelper: KoinComponent {

    fun mainPhrase(fertilityRepository: FertilityRepository, date: LocalDate): String {
        val resources: Resources = get()
        val dayType = fertilityRepository.dayType(date)
        val menstrualDelay = fertilityRepository.menstrualDelay
        // This matches against today's date, not the date argument, so the early branch below
        // depends on the current day.
        val period = fertilityRepository.periods.firstOrNull{ it.date == LocalDate.now() }
        // Если есть задержка менструации или отсутствует первый день менструации
        if (menstrualDelay > 0 || menstrualDelay == 0 && period == null) {
            // Если нет задержки менструации, но отсутствует первый день менструации
            return if (menstrualDelay == 0 && period == null) {
                // A zero delay with no period starting today is shown as menstruation day 1. A
                // delay of 3 instead reaches the plural form with count 3. A negative delay skips
                // the whole branch.
                resources.getString(R.string.im_fertility_menstruation_day, 1)
            } else {
                // Иначе - Есть задержка менструации
                resources.getQuantityString(R.plurals.im_fertility_menstrual_delay, menstrualDelay, menstrualDelay)
            }
        }
        // Stays empty when the group or day type matches no branch below.
        var text = ""

        when (fertilityRepository.dayGroupType(date)) {
            FecundDayGroupType.Menstrual -> {
                // Maps Menstrual1 to Menstrual10 onto 1 to 10. Any other day type in this group
                // gives 0, which is displayed as day 0.
                val day = when (dayType) {
                    FecundDayType.Menstrual1 -> 1
                    FecundDayType.Menstrual2 -> 2
                    FecundDayType.Menstrual3 -> 3
                    FecundDayType.Menstrual4 -> 4
                    FecundDayType.Menstrual5 -> 5
                    FecundDayType.Menstrual6 -> 6
                    FecundDayType.Menstrual7 -> 7
                    FecundDayType.Menstrual8 -> 8
                    FecundDayType.Menstrual9 -> 9
                    FecundDayType.Menstrual10 -> 10
                    else -> 0
                }
                text = resources.getString(R.string.im_fertility_menstruation_day, day)
            }
            FecundDayGroupType.Fertility -> {
                text = when (dayType) {
                    FecundDayType.Ovulation -> {
                        resources.getString(R.string.im_fertility_ovulation_day)
                    }
                    // Each of these three day types picks its own fixed string, with no count.
                    FecundDayType.FecundStrongerMale -> {
                        resources.getString(R.string.im_fertility_ovulation_1_day_ago)
                    }
                    FecundDayType.FecundStrongMale -> {
                        resources.getString(R.string.im_fertility_ovulation_2_days_ago)
                    }
                    FecundDayType.FecundWeakMale -> {
                        resources.getString(R.string.im_fertility_ovulation_3_days_ago)
                    }
                    else -> {
                        // Other fertile days count down to ovulation. The daysToDayType result is
                        // used both as the plural selector and as the format argument.
                        val daysRemaining = fertilityRepository.daysToDayType(FecundDayType.Ovulation)
                        resources.getQuantityString(R.plurals.im_fertility_ovulation_days_remaining, daysRemaining, daysRemaining)
                    }
                }
            }
            FecundDayGroupType.Neutral -> {
                when (dayType) {
                    FecundDayType.Follicular -> {
                        val daysRemaining = fertilityRepository.daysToDayType(FecundDayType.Ovulation)
                        text = resources.getQuantityString(R.plurals.im_fertility_ovulation_days_remaining, daysRemaining, daysRemaining)
                    }
                    FecundDayType.Luteal -> {
                        // Luteal days count down to the next Menstrual1 day instead of to
                        // ovulation.
                        val daysRemaining = fertilityRepository.daysToDayType(FecundDayType.Menstrual1)
                        text = resources.getQuantityString(R.plurals.im_fertility_menstruation_days_remaining, daysRemaining, daysRemaining)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        return text
    }

    fun secondaryPhrase(fertilityRepository: FertilityRepository, date: LocalDate): String {
        val resources: Resources = get()
        val menstrualDelay = fertilityRepository.menstrualDelay
        val period = fertilityRepository.periods.firstOrNull{ it.date == LocalDate.now() }

        if (menstrualDelay > 0 || (menstrualDelay == 0 && period == null)) {
            // This is checked before the first-day case. A delay of 11 or more always shows this
            // string, while a delay of 1 to 10 falls through to the details string.
            if (menstrualDelay > 10) {
                return resources.getString(R.string.im_fertility_menstrual_delay_test)
            }
            return if (menstrualDelay == 0 && period == null) {
                resources.getString(R.string.im_fertility_delay_first_day)
            } else {
                resources.getString(R.string.im_fertility_menstrual_delay_details)
            }
        }
        val dayType = fertilityRepository.dayType(date)
        val dayGroupType = fertilityRepository.dayGroupType(date)
        var text: String = ""

        when (dayGroupType) {
            FecundDayGroupType.Menstrual -> {
                val day = when (dayType) {
                    FecundDayType.Menstrual1 -> 1
                    FecundDayType.Menstrual2 -> 2
                    FecundDayType.Menstrual3 -> 3
                    FecundDayType.Menstrual4 -> 4
                    FecundDayType.Menstrual5 -> 5
                    FecundDayType.Menstrual6 -> 6
                    FecundDayType.Menstrual7 -> 7
                    FecundDayType.Menstrual8 -> 8
                    FecundDayType.Menstrual9 -> 9
                    FecundDayType.Menstrual10 -> 10
                    else -> 0
                }
                // Gives the remaining menstrual days. For example, a duration of 5 on Menstrual3
                // gives 2 and the plural form, and Menstrual5 gives 0 and the dedicated zero
                // string. An unmapped day type (0) gives the full duration.
                val daysLeft = fertilityRepository.menstrualPhaseDuration - day
                text = if (daysLeft == 0)
                {
                    resources.getString(R.string.im_fertility_menstruations_ending_days_zero)
                } else {
                    resources.getQuantityString(
                        R.plurals.im_fertility_menstruations_ending_days,
                        daysLeft,
                        daysLeft
                    )
                }
            }
            FecundDayGroupType.Fertility -> {
                // Only the ovulation day itself gets this text; every other fertile day shares the
                // general one.
                text = if (dayType === FecundDayType.Ovulation) {
                    resources.getString(R.string.im_fertility_ovulation_high_pregnancy_probabilities)
                } else {
                    resources.getString(R.string.im_fertility_ovulation_pregnancy_probabilities)
                }
            }
            else -> {}
        }
        // The Neutral group and any other group return the empty string here.
        return text
    }
}
