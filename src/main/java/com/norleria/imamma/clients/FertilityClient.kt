/*
 * Builds a calendar that labels each date with a fertility phase, from a list of recorded
 * menstruations and fixed cycle lengths, and answers queries against it. One private map, filled
 * only when it is read, is shared by every query. Past cycles are projected back from the first
 * recorded menses, then each recorded menses is laid out, and future cycles are projected forward
 * from the last one. Pregnancies add pregnant days and an abortion or due-date marker. All marks
 * go into one mutable map, and a later write to the same date replaces an earlier one, so the
 * order of the passes decides which label wins.
 */
package com.norleria.imamma.clients

import com.norleria.imamma.AVERAGE_LUTEAL_PHASE_DURATION_DAYS
import com.norleria.imamma.AVERAGE_MENSES_DURATION_DAYS
import com.norleria.imamma.AVERAGE_PERIOD_DURATION_DAYS
import com.norleria.imamma.AVERAGE_PREGNANCY_DURATION_DAYS
import com.norleria.imamma.clients.models.FecundDayType
import com.norleria.imamma.clients.models.MenstrualDelay
import com.norleria.imamma.clients.models.Menstruation
import com.norleria.imamma.clients.models.fecundDayType
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayAt
import kotlin.math.abs

/**
 * Cycle geometry comes from constructor defaults: 5 flow days, a 14-day luteal phase and a 28-day
 * cycle. menses is expected in ascending periodDate order, because first(), last() and the
 * previous index are treated as chronological.
 */
class FertilityClient(
    private val clock: Clock,
    private val menstrualFlowDurationDays: Int = AVERAGE_MENSES_DURATION_DAYS,
    private val lutealPhaseDurationDays: Int = AVERAGE_LUTEAL_PHASE_DURATION_DAYS,
    private val periodDurationDays: Int = AVERAGE_PERIOD_DURATION_DAYS,
    private val pregnancyDurationDays: Int = AVERAGE_PREGNANCY_DURATION_DAYS,
    private val previousMensesToComputeNumber: Int = PREVIOUS_MENSES_TO_COMPUTE_NUMBER,
    private val futureMensesToComputeNumber: Int = FUTURE_MENSES_TO_COMPUTE_NUMBER,
    private val menses: List<Menstruation>
) {
    /* region [caches] */

    private var dayTypesMap: Map<LocalDate, FecundDayType> = emptyMap()
        /**
         * The setter is private, so only the rebuild and invalidation paths replace the map.
         */
        private set
        get() {
            // An empty map means the cache is not built yet, so it is rebuilt on read. When menses
            // is empty the rebuild also gives an empty map, so every read repeats the rebuild.
            return if (field.isEmpty()) {
                recalculateFertilityCaches()
                field
            } else field
        }

    /* endregion */

    init {
        // The empty map forces the first read of dayTypesMap to build the calendar.
        invalidateCaches()
    }

    /* region [initialization] */

    private fun recalculateFertilityCaches() {
        // Passes write into one map in call order, so current-cycle labels overwrite projected
        // past ones and projected future ones overwrite both where dates overlap.
        val currentDayTypesMap = mutableMapOf<LocalDate, FecundDayType>()

        if (menses.isNotEmpty()) {
            computePastMenstruation(currentDayTypesMap)
            computeCurrentMenstruation(currentDayTypesMap)
            computeFutureMenstruation(currentDayTypesMap)
        }

        // The snapshot is stored through the setter and then read back by the getter that
        // triggered this call.
        dayTypesMap = currentDayTypesMap.toMap()
    }

    private fun computePastMenstruation(currentDayTypesMap: MutableMap<LocalDate, FecundDayType>) {
        val firstMenstruationDate = menses.first().periodDate
        // With the default 28-day cycle and a count of 6, the projected cycles start 28, 56, … 168
        // days before the first recorded menses. Each one is laid out with a prior start another
        // 28 days back.
        var previousMenstruationDate = this.previousMenstruationDate(firstMenstruationDate)

        repeat(previousMensesToComputeNumber) {
            val tempLastMenstruationDate = previousMenstruationDate
            previousMenstruationDate = previousMenstruationDate(previousMenstruationDate)

            generateDayTypeMapForPeriod(
                menstruationDate = tempLastMenstruationDate,
                previousMenstruationDate = previousMenstruationDate,
                currentDayTypesMap = currentDayTypesMap
            )
        }
    }

    private fun computeCurrentMenstruation(currentDayTypesMap: MutableMap<LocalDate, FecundDayType>) {
        menses.forEachIndexed { index, menstruation ->
            val previousMenstruation = (menses.getOrNull(index - 1) as? Menstruation.PregnancyMenstruation)
            when {
                // After an active pregnancy, the follicular filler days are not written, so labels
                // already set for those dates stay.
                previousMenstruation != null && previousMenstruation.active -> generateDayTypeMapForPeriod(
                    menstruationDate = menstruation.periodDate,
                    previousMenstruationDate = previousMenstruation.periodDate,
                    skipFollicular = true,
                    currentDayTypesMap = currentDayTypesMap
                )
                else -> generateDayTypeMapForPeriod(
                    menstruationDate = menstruation.periodDate,
                    previousMenstruationDate = menses.getOrNull(index - 1)?.periodDate,
                    currentDayTypesMap = currentDayTypesMap
                )
            }
            // Pregnancy days are written after this entry's own cycle, so they overwrite its
            // overlapping labels.
            if (menstruation is Menstruation.PregnancyMenstruation) {
                generateDayTypeMapForPregnancy(
                    pregnancyMenstruation = menstruation,
                    currentDayTypesMap = currentDayTypesMap
                )
            }
        }
    }

    private fun computeFutureMenstruation(currentDayTypesMap: MutableMap<LocalDate, FecundDayType>) {
        // No future cycles are projected while the latest entry is a pregnancy.
        if (menses.last() is Menstruation.PregnancyMenstruation) return

        var futureMenstruationDate =  nextMenstruationDate(menses.last().periodDate)
        var previousMenstruationDate = menses.last().periodDate
        if (menses.size > 1) previousMenstruationDate = menses[menses.size - 1].periodDate

        repeat(futureMensesToComputeNumber) {
            val tempFutureMenstruationDate = futureMenstruationDate
            futureMenstruationDate = nextMenstruationDate(futureMenstruationDate)

            generateDayTypeMapForPeriod(
                menstruationDate = tempFutureMenstruationDate,
                previousMenstruationDate = previousMenstruationDate,
                currentDayTypesMap = currentDayTypesMap
            )
            // Each projected cycle uses the one before it as its previous start, giving a full
            // 28-day gap for the follicular calculation.
            previousMenstruationDate = tempFutureMenstruationDate
        }
    }

    private fun generateDayTypeMapForPregnancy(pregnancyMenstruation: Menstruation.PregnancyMenstruation, currentDayTypesMap: MutableMap<LocalDate, FecundDayType>) {
        val menstruationBeforePregnancyStartDate = pregnancyMenstruation.periodDate
        val dayAfterAllegedBirthDate = nextMenstruationDate(menstruationBeforePregnancyStartDate)
        // An explicit conceptionDate is used directly as the birth date. Otherwise the birth date
        // is periodDate plus pregnancyDurationDays plus any ultrasound redating days.
        val allegedBirthDate = pregnancyMenstruation.conceptionDate
            ?: computeAllegedBirthDate(
                lastMenstruationDate = menstruationBeforePregnancyStartDate,
                birthTranslationDays = pregnancyMenstruation.ultrasoundRedatingDays ?: 0
            ) ?: return

        val pregnancyDayTypeTranslationsNumber = menstruationBeforePregnancyStartDate.daysUntil(allegedBirthDate)
        // With a 280-day gap and 5 flow days this marks offsets 5 through 279, i.e. 275 Pregnant
        // days, up to the day before the birth date. A gap no larger than the flow length marks
        // nothing.
        repeat(pregnancyDayTypeTranslationsNumber - menstrualFlowDurationDays) {
            val pregnancyDayTypeTranslation = it + menstrualFlowDurationDays
            setDayType(
                inDate = menstruationBeforePregnancyStartDate,
                fecundDayType = FecundDayType.Pregnant,
                daysTranslation = pregnancyDayTypeTranslation,
                currentDayTypesMap = currentDayTypesMap
            )
        }

        when {
            pregnancyMenstruation.abortion -> {
                setDayType(
                    fecundDayType = FecundDayType.AbortionDay,
                    daysTranslation = 0,
                    inDate = allegedBirthDate,
                    currentDayTypesMap = currentDayTypesMap
                )

                // The day count runs from the birth date to today in the system time zone. The
                // loop marks every day from the one after the birth date through today. If that
                // date is in the future, the count is negative and no day is marked.
                val postAbortionDays = allegedBirthDate.daysUntil(clock.todayAt(TimeZone.currentSystemDefault()))
                repeat(postAbortionDays) {
                    setDayType(
                        fecundDayType = FecundDayType.PostAbortion,
                        daysTranslation = 0,
                        inDate = allegedBirthDate.plus(1 + it, DateTimeUnit.DAY),
                        currentDayTypesMap = currentDayTypesMap
                    )
                }
            }
            else -> {
                setDayType(
                    fecundDayType = FecundDayType.DueDate,
                    daysTranslation = 0,
                    inDate = allegedBirthDate,
                    currentDayTypesMap = currentDayTypesMap
                )
                // With skipProduction, no flow or luteal days are written. Only the ovulation,
                // fecund and follicular labels of a cycle ending at dayAfterAllegedBirthDate are
                // set. These replace Pregnant marks on the same dates.
                generateDayTypeMapForPeriod(
                    menstruationDate = dayAfterAllegedBirthDate,
                    previousMenstruationDate = menstruationBeforePregnancyStartDate,
                    skipProduction = true,
                    currentDayTypesMap = currentDayTypesMap
                )
            }
        }
    }

    private fun generateDayTypeMapForPeriod(
        menstruationDate: LocalDate,
        previousMenstruationDate: LocalDate? = null,
        skipProduction: Boolean = false,
        skipFollicular: Boolean = false,
        currentDayTypesMap: MutableMap<LocalDate, FecundDayType>
    ) {
        // Without a known previous start, one whole cycle before menstruationDate is assumed. This
        // keeps the gap check below at periodDurationDays.
        val lastMenstruationDateKnown = previousMenstruationDate ?: previousMenstruationDate(menstruationDate)

        val lastMensesDaysDiff = lastMenstruationDateKnown.daysUntil(menstruationDate)
        // Starts under 14 days apart are treated as one event. Only a single Menstrual1 mark is
        // written, with no ovulation or fecund days.
        if (lastMensesDaysDiff < 14) {
            setDayType(
                fecundDayType = FecundDayType.Menstrual1,
                daysTranslation = 0,
                inDate = menstruationDate,
                currentDayTypesMap = currentDayTypesMap
            )
            return
        }

        if (!skipProduction) {
            repeat(menstrualFlowDurationDays) {
                setDayType(
                    fecundDayType = (FecundDayType.Menstrual1.type + it).fecundDayType() ?: FecundDayType.Menstrual1,
                    daysTranslation = it,
                    inDate = menstruationDate,
                    currentDayTypesMap = currentDayTypesMap
                )
            }
            // the 15 days before menstruation; ovulation and fecund days are written over them below
            repeat(15) {
                setDayType(
                    fecundDayType = FecundDayType.Luteal,
                    daysTranslation = -1 - it,
                    inDate = menstruationDate,
                    currentDayTypesMap = currentDayTypesMap
                )
            }
        }
        // Ovulation sits lutealPhaseDurationDays before the start, at offset -14 by default,
        // replacing the Luteal mark there.
        setDayType(
            fecundDayType = FecundDayType.Ovulation,
            daysTranslation = -lutealPhaseDurationDays,
            inDate = menstruationDate,
            currentDayTypesMap = currentDayTypesMap
        )
        // Male fecund days follow ovulation at offsets -13, -12 and -11.
        setDayType(
            fecundDayType = FecundDayType.FecundStrongerMale,
            daysTranslation = -lutealPhaseDurationDays + 1,
            inDate = menstruationDate,
            currentDayTypesMap = currentDayTypesMap
        )
        setDayType(
            fecundDayType = FecundDayType.FecundStrongMale,
            daysTranslation = -lutealPhaseDurationDays + 2,
            inDate = menstruationDate,
            currentDayTypesMap = currentDayTypesMap
        )
        setDayType(
            fecundDayType = FecundDayType.FecundWeakMale,
            daysTranslation = -lutealPhaseDurationDays + 3,
            inDate = menstruationDate,
            currentDayTypesMap = currentDayTypesMap
        )

        // This branch runs only when the caller passed no previous date. Four female fecund days
        // are written at offsets -15 to -18, and no follicular days.
        if (previousMenstruationDate == null) {
            setDayType(
                fecundDayType = FecundDayType.FecundStrongerFemale,
                daysTranslation = -lutealPhaseDurationDays - 1,
                inDate = menstruationDate,
                currentDayTypesMap = currentDayTypesMap
            )
            setDayType(
                fecundDayType = FecundDayType.FecundStrongFemale,
                daysTranslation = -lutealPhaseDurationDays - 2,
                inDate = menstruationDate,
                currentDayTypesMap = currentDayTypesMap
            )
            setDayType(
                fecundDayType = FecundDayType.FecundWeakFemale,
                daysTranslation = -lutealPhaseDurationDays - 3,
                inDate = menstruationDate,
                currentDayTypesMap = currentDayTypesMap
            )
            setDayType(
                fecundDayType = FecundDayType.FecundWeakerFemale,
                daysTranslation = -lutealPhaseDurationDays - 4,
                inDate = menstruationDate,
                currentDayTypesMap = currentDayTypesMap
            )

            return
        }

        // The default gap is 28 - 14 - 1 - 4 = 9 days. This covers offsets -15 down to -23, which
        // is exactly the span between the end of the previous flow (offset -24) and ovulation.
        val follicularDays = lastMensesDaysDiff - lutealPhaseDurationDays - 1 - (menstrualFlowDurationDays - 1)
        // A cycle too short to leave follicular room keeps only its flow, luteal, ovulation and
        // male fecund marks.
        if (follicularDays <= 0) return

        repeat(follicularDays) {
            // The four days nearest ovulation get the female fecund grades, and earlier days
            // become Follicular.
            val fecundDayType = when (it) {
                0 -> FecundDayType.FecundStrongerFemale
                1 -> FecundDayType.FecundStrongFemale
                2 -> FecundDayType.FecundWeakFemale
                3 -> FecundDayType.FecundWeakerFemale
                else -> when {
                    skipFollicular -> null
                    else -> FecundDayType.Follicular
                }
            }
            fecundDayType?.let { menstrualType ->
                setDayType(
                    fecundDayType = menstrualType,
                    daysTranslation = -lutealPhaseDurationDays - 1 - it,
                    inDate = menstruationDate,
                    currentDayTypesMap = currentDayTypesMap
                )
            }
        }
    }

    private fun invalidateCaches() {
        // Replacing the map with an empty one makes the next read rebuild it.
        dayTypesMap = mapOf()
    }

    /* endregion */

    /* region [getters] */

    fun dayTypeOf(date: LocalDate): FecundDayType = dayTypesMap[date] ?: FecundDayType.Neutral

    /**
     * Dates not present in the map read as Neutral.
     */
    fun dayTypeOfToday(): FecundDayType = dayTypeOf(clock.todayAt(TimeZone.currentSystemDefault()))

    /**
     * Returns the days from today to the first date strictly after today with this label. A label
     * found only today or earlier yields 0.
     */
    fun daysToDayType(dayType: FecundDayType): Int {
        val todayDate = clock.todayAt(TimeZone.currentSystemDefault())
        // Reading the property once means the cache check and any rebuild happen a single time for
        // this call.
        val dayTypesMap = dayTypesMap
        val filteredAvailableDayTypes = dayTypesMap.filter { it.value == dayType }
        val availableDayTypesDates = filteredAvailableDayTypes.keys.sorted()
        val toDate = availableDayTypesDates.firstOrNull { it > todayDate } ?: todayDate
        val daysDiff = todayDate.daysUntil(toDate)
        return abs(daysDiff)
    }

    fun lastPeriodDateInFertility(): LocalDate? {
        // Returns the latest recorded start. It is null when there are no entries or when the
        // latest one is a pregnancy.
        val lastMenstruation = menses.maxByOrNull { it.periodDate }
        return when (lastMenstruation) {
            null -> null
            is Menstruation.PregnancyMenstruation -> null
            else -> lastMenstruation.periodDate
        }
    }

    fun previousMenstruationDate(
        periodStartDate: LocalDate
    ): LocalDate = periodStartDate.minus(periodDurationDays, DateTimeUnit.DAY)

    fun nextMenstruationDate(
        periodStartDate: LocalDate
    ): LocalDate = periodStartDate.plus(periodDurationDays, DateTimeUnit.DAY)

    fun ovulationDate(
        periodStartDate: LocalDate
    ): LocalDate = periodStartDate.minus(lutealPhaseDurationDays, DateTimeUnit.DAY)

    fun nextMenstruationDateFromToday(): LocalDate {
        // If no later Menstrual1 exists, the offset is 0 and today is returned.
        val daysToMenstrualDay = daysToDayType(dayType = FecundDayType.Menstrual1)
        return clock.todayAt(TimeZone.currentSystemDefault()).plus(daysToMenstrualDay, DateTimeUnit.DAY)
    }

    fun nextOvulationDateFromToday(): LocalDate {
        val daysToOvulationDay = daysToDayType(dayType = FecundDayType.Ovulation)
        return clock.todayAt(TimeZone.currentSystemDefault()).plus(daysToOvulationDay, DateTimeUnit.DAY)
    }

    /**
     * By default this is 16 days before the period start, and the end date below is 12 days before
     * it.
     */
    fun fertilePeriodStartDate(
        periodStartDate: LocalDate
    ): LocalDate = periodStartDate.minus(lutealPhaseDurationDays + 2, DateTimeUnit.DAY)

    fun fertilePeriodEndDate(
        periodStartDate: LocalDate
    ): LocalDate = periodStartDate.plus(-lutealPhaseDurationDays + 2, DateTimeUnit.DAY)

    fun menstrualDelay(): MenstrualDelay {
        var menstrualDelay: MenstrualDelay = MenstrualDelay.NoDelay
        // A delay is reported only when there is a non-pregnancy last period whose projected next
        // start is today or earlier.
        lastPeriodDateInFertility()?.let { lastMensesDate ->
            val today = clock.todayAt(TimeZone.currentSystemDefault())
            nextMenstruationDate(lastMensesDate).let { nextMensesDate ->
                if (nextMensesDate <= today) {
                    // The value passed is today.daysUntil(nextMensesDate). For example, three days
                    // after the expected date it is -3, and on the expected date it is 0.
                    menstrualDelay = MenstrualDelay.Delay(today.daysUntil(nextMensesDate))
                }
            }
        }
        return menstrualDelay
    }

    /* endregion */

    /* region [helpers] */

    private fun setDayType(
        fecundDayType: FecundDayType,
        daysTranslation: Int,
        inDate: LocalDate,
        currentDayTypesMap: MutableMap<LocalDate, FecundDayType>
    ) {
        val generatedDate = inDate.plus(daysTranslation, DateTimeUnit.DAY)
        // A later write to the same date overwrites the earlier label. This is why ordering
        // throughout the calendar build matters.
        currentDayTypesMap[generatedDate] = fecundDayType
    }

    private fun computeAllegedBirthDate(
        lastMenstruationDate: LocalDate?,
        birthTranslationDays: Int
    ): LocalDate? {
        val allegedBirthDateTranslation = pregnancyDurationDays + birthTranslationDays
        // The result is null only when no last menstruation date is given.
        return lastMenstruationDate?.plus(allegedBirthDateTranslation, DateTimeUnit.DAY)
    }

    /* endregion */
}
