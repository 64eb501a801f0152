/*
 * Computes a fertility day type for each calendar date from a list of recorded menstruations and
 * answers lookups by date. Cycle length, luteal-phase length and flow duration come from
 * preferences or the repository average. The map is built lazily on the first dayTypeForDate call.
 * It fills six estimated cycles before the first listed menstruation, then each recorded cycle and
 * any pregnancy, then six projected cycles after the last one. All writes go into one shared
 * mutable map, so a later write for the same date replaces an earlier one. Replacing the
 * menstruation list empties the map, so the next lookup rebuilds it.
 */
package com.norleria.data.clients.fertility

import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.daysBetweenDates
import com.norleria.data.AVERAGE_LUTEAL_PHASE_DURATION_DAYS
import com.norleria.data.AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS
import com.norleria.data.AVERAGE_PERIOD_DURATION_DAYS
import com.norleria.data.AVERAGE_PREGNANCY_DURATION_DAYS
import com.norleria.data.FUTURE_MENSTRUATIONS_NUMBER
import com.norleria.data.FertilityRepository
import com.norleria.data.PREVIOUS_MENSTRUATIONS_NUMBER
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.fertility.Menstruation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class FertilityClient(
	val fertilityRepository: FertilityRepository,
	menstruationList: List<Menstruation>
) : KoinComponent {
	/**
	 * The order in the list matters: past projection starts from the first element, future
	 * projection from the last, and each cycle pairs an element with the one before it.
	 */
	var menstruations = menstruationList
		set(value) {
			// Emptying the map is the signal dayTypeForDate uses to rebuild it with the new list.
			invalidateCaches()
			field = value
		}

	/**
	 * Keys are LocalDate.toString() values in ISO yyyy-MM-dd form. An empty map means "not
	 * computed", so an empty menstruation list is recomputed on every lookup.
	 */
	var dayTypeForDateMap = mapOf<String, FecundDayType>()

	/**
	 * Each preference below is read again on every access, passing the second argument as the
	 * default.
	 */
	private val preferences: Preferences by inject()

	private val menstrualFlowDurationDays: Int get() {
		return preferences.get("im_prefs_fertility_menstrual_flow_duration_days", AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS)
	}

	private val lutealPhaseDurationDays: Int get() {
		return preferences.get("im_prefs_fertility_luteal_phase_duration_days", AVERAGE_LUTEAL_PHASE_DURATION_DAYS)
	}

	private val autoPeriodDuration: Boolean get() {
		return preferences.get("im_prefs_fertility_auto_period_duration", true)
	}

	/**
	 * Full cycle length in days, used as the step between estimated and projected menstruations.
	 */
	private val periodDurationDays: Int get() {
		return if (autoPeriodDuration) {
			fertilityRepository.averagePeriodDuration
		} else {
			preferences.get("im_prefs_fertility_period_duration_days", AVERAGE_PERIOD_DURATION_DAYS)
		}
	}

	/**
	 * Scans for the greatest periodDate; on ties the earliest list element wins because the
	 * comparison is strict. Returns null for an empty list or when that latest entry is a
	 * pregnancy.
	 */
	fun lastPeriodDateNotPregnancy(): LocalDate? {
		var last: Menstruation? = null
		menstruations.forEach {
			if (last == null || last!!.periodDate < it.periodDate) {
				last = it
			}
		}
		if (last == null || last!!.pregnant) {
			return null
		}
		return last!!.periodDate
	}

	fun dayTypeForDate(date: LocalDate): FecundDayType {
		if (dayTypeForDateMap.isEmpty()) {
			recalculateFertilityCaches()
		}
		val dateString = date.toString()
		// Dates outside every computed cycle fall back to Neutral.
		return dayTypeForDateMap[dateString] ?: FecundDayType.Neutral
	}

	private fun previousMenstruationDate(menstruationDate: LocalDate): LocalDate {
		return menstruationDate.minusDays(periodDurationDays.toLong())
	}

	fun nextMenstruationDate(menstruationDate: LocalDate): LocalDate {
		return menstruationDate.plusDays(periodDurationDays.toLong())
	}

	private fun ovulationDate(startDateFemaleCycle: LocalDate): LocalDate {
		return startDateFemaleCycle.minusDays(lutealPhaseDurationDays.toLong())
	}

	/**
	 * With a luteal phase of 14 this gives 16 days before the cycle start; the end date below
	 * gives 12 days before, so the window spans ovulation ±2.
	 */
	private fun fertilePeriodStartDate(startDateFemaleCycle: LocalDate): LocalDate {
		// 5 days fertile time around ovulation
		return startDateFemaleCycle.minusDays((lutealPhaseDurationDays + 2).toLong())
	}

	private fun fertilePeriodEndDate(startDateFemaleCycle: LocalDate): LocalDate {
		// 5 days fertile time around ovulation
		return startDateFemaleCycle.plusDays((-lutealPhaseDurationDays + 2).toLong())
	}

	private fun setDayType(fecundDayType: FecundDayType, forDate: LocalDate, translationDay: Int, dayTypeForDateMutableMap: MutableMap<String, FecundDayType>) {
		val date = forDate.plusDays(translationDay.toLong())
		dayTypeForDateMutableMap[date.toString()] = fecundDayType
	}

	private fun recalculateFertilityCaches() {
		val dayTypeForDate = mutableMapOf<String, FecundDayType>()

		if (menstruations.isNotEmpty()) {
			computePastMenstruation(dayTypeForDate)
			computeCurrentMenstruation(dayTypeForDate)
			computeFutureMenstruation(dayTypeForDate)
		}

		// The field only changes once the whole map is built, and it receives a read-only copy.
		dayTypeForDateMap = dayTypeForDate.toMap()
	}

	/**
	 * With a 28-day cycle and first date L, the loop writes cycles ending at L-28, L-56 … L-168.
	 * The cycle ending at L itself is written by computeCurrentMenstruation.
	 */
	private fun computePastMenstruation(dayTypeForDate: MutableMap<String, FecundDayType>) {
		val latestMenstruationDate = menstruations.first().periodDate
		var nStartDate = 0
		var startDate = previousMenstruationDate(latestMenstruationDate)
		var endDate: LocalDate
		do {
			endDate = startDate
			nStartDate++
			startDate = previousMenstruationDate(endDate)

			generateDayTypeMapForPeriod(
					endDate,
					startDate,
					skipLutealAndMenstrualFecundDayType = false,
					skipFollicularFecundDayType = false,
					dayTypeForDate = dayTypeForDate
			)
		} while (nStartDate < PREVIOUS_MENSTRUATIONS_NUMBER)
	}

	private fun computeCurrentMenstruation(dayTypeForDate: MutableMap<String, FecundDayType>) {
		for (i in menstruations.indices) {
			val menstruationAtIndex = menstruations[i]
			val prevMenstruation = if (i > 0) {
				menstruations[i - 1]
			} else null
			// active must be exactly false. A finished pregnancy skips the Follicular days but
			// still writes the four female fecund days.
			if (prevMenstruation != null && prevMenstruation.pregnant && prevMenstruation.active == false) {
				// The previous menstruation was a finished pregnancy: no follicular days
				generateDayTypeMapForPeriod(menstruationAtIndex.periodDate, prevMenstruation.periodDate, false, true, dayTypeForDate)
			} else {
				// Cycle from the previous menstruation (or an estimated one) to the current one
				generateDayTypeMapForPeriod(menstruationAtIndex.periodDate, prevMenstruation?.periodDate, false, false, dayTypeForDate)
			}
			// Pregnancy days are written after the cycle, so they replace that cycle's entries on
			// the same dates.
			if (menstruationAtIndex.pregnant) {
				generateDayTypeMapForPregnancy(menstruationAtIndex, dayTypeForDate)
			}
		}
	}

	private fun computeFutureMenstruation(dayTypeForDate: MutableMap<String, FecundDayType>) {
		val lastMenstruation = menstruations.last()

		// When the last entry is a pregnancy, no cycles are projected; its own pregnancy map
		// covers the time after it.
		if (lastMenstruation.pregnant) {
			// No need to project
			return
		}

		var numberOfMonthsInFutureToCompute = 0
		var nowMinusDuration = nextMenstruationDate(lastMenstruation.periodDate)
		var menstruationEndDate = menstruations.last().periodDate
		if (menstruations.size > 1) {
			menstruationEndDate = menstruations[menstruations.size - 1].periodDate
		}
		// The first pass covers L to L+28 for the last date L, and each later pass moves one cycle
		// on. Six passes reach L+168.
		do {
			numberOfMonthsInFutureToCompute++

			generateDayTypeMapForPeriod(
					nowMinusDuration,
					menstruationEndDate,
					skipLutealAndMenstrualFecundDayType = false,
					skipFollicularFecundDayType = false,
					dayTypeForDate = dayTypeForDate
			)

			menstruationEndDate = nowMinusDuration
			nowMinusDuration = nextMenstruationDate(nowMinusDuration)
		} while (numberOfMonthsInFutureToCompute < FUTURE_MENSTRUATIONS_NUMBER)
	}

	private fun generateDayTypeMapForPregnancy(menstruation: Menstruation, dayTypeForDate: MutableMap<String, FecundDayType>) {
		val pregnancyStartDate = menstruation.periodDate
		val nextMenstruationDate = nextMenstruationDate(pregnancyStartDate)
		// An explicit conceptionDate is used as the due date. Otherwise the due date is estimated
		// from periodDate, shifted by ecographyRedating.
		val dueDate = menstruation.conceptionDate
			?: computeAllegedBirthDate(pregnancyStartDate, menstruation.ecographyRedating ?: 0)
		val days = daysBetweenDates(pregnancyStartDate, dueDate)
		// Marking starts after the flow days, so the first days keep their menstrual types. With
		// flow 5 and a due date 280 days on, offsets 5 to 279 become Pregnant.
		var d = menstrualFlowDurationDays
		if (d < days) {
			do {
				setDayType(FecundDayType.Pregnant, pregnancyStartDate, d, dayTypeForDate)
				d++
			} while (d < days)
		}
		if (dueDate != null) {
			if (menstruation.isAbortion) {
				setDayType(FecundDayType.AbortionDay, dueDate, 0, dayTypeForDate)
				// Marks each day after the abortion day up to today. If the count is below 1, the
				// range is empty.
				for (k in 1L..daysBetweenDates(dueDate, LocalDate.now())) {
					setDayType(FecundDayType.PostAbortion, dueDate.plusDays(k), 0, dayTypeForDate)
				}
			} else {
				setDayType(FecundDayType.DueDate, dueDate, 0, dayTypeForDate)
				// skipLuteal is true, so only ovulation and fecund days of the first cycle are
				// written.
				generateDayTypeMapForPeriod(nextMenstruationDate, pregnancyStartDate, true, false, dayTypeForDate)
			}
		}
	}

	private fun generateDayTypeMapForPeriod(menstruationDate: LocalDate, previousMenstruationDate: LocalDate?, skipLutealAndMenstrualFecundDayType: Boolean, skipFollicularFecundDayType: Boolean, dayTypeForDate: MutableMap<String, FecundDayType>) {
		val previousMenstruationDateResolved = previousMenstruationDate ?: previousMenstruationDate(menstruationDate)
		// When no previous date is given, this is exactly periodDurationDays.
		val currentDayCyclePhaseLength = daysBetweenDates(previousMenstruationDateResolved, menstruationDate)
		// If the cycle is too short, it actually represents only a menstruation
		if (currentDayCyclePhaseLength < 14) {
			setDayType(FecundDayType.Menstrual1, menstruationDate, 0, dayTypeForDate)
			return
		}

		// Only reported periods will have menstrual cycle although the period is marked as first day of the period
		if (!skipLutealAndMenstrualFecundDayType) {
			val flowDuration = menstrualFlowDurationDays
			// The do-while always runs once, so this guard stops a zero or negative duration from
			// writing a day.
			if (flowDuration > 0) {
				var d = 0
				do {
					// Flow day d maps to the type whose code is Menstrual1's plus d. If no such
					// type exists, it falls back to Menstrual1.
					setDayType(FecundDayType.fromInt(FecundDayType.Menstrual1.type + d) ?: FecundDayType.Menstrual1, menstruationDate, d, dayTypeForDate)
					d++
				} while (d < flowDuration)
			}
			// Lute
			var dd = -1
			// Writes offsets -1 through -15. The ovulation and fecund writes below then replace
			// some of these.
			do {
				setDayType(FecundDayType.Luteal, menstruationDate, dd, dayTypeForDate)
				dd--
			} while (-15 <= dd)
		}

		// Ovu
		setDayType(FecundDayType.Ovulation, menstruationDate, -lutealPhaseDurationDays, dayTypeForDate)
		// Male fertile window
		setDayType(FecundDayType.FecundStrongerMale, menstruationDate, -lutealPhaseDurationDays + 1, dayTypeForDate)
		setDayType(FecundDayType.FecundStrongMale, menstruationDate, -lutealPhaseDurationDays + 2, dayTypeForDate)
		setDayType(FecundDayType.FecundWeakMale, menstruationDate, -lutealPhaseDurationDays + 3, dayTypeForDate)
		// This checks the argument, not the resolved date. An estimated cycle therefore gets a
		// fixed four-day female window whatever its length.
		if (previousMenstruationDate == null) {
			setDayType(FecundDayType.FecundStrongerFemale, menstruationDate, -lutealPhaseDurationDays - 1, dayTypeForDate)
			setDayType(FecundDayType.FecundStrongFemale, menstruationDate, -lutealPhaseDurationDays - 2, dayTypeForDate)
			setDayType(FecundDayType.FecundWeakFemale, menstruationDate, -lutealPhaseDurationDays - 3, dayTypeForDate)
			setDayType(FecundDayType.FecundWeakerFemale, menstruationDate, -lutealPhaseDurationDays - 4, dayTypeForDate)
		} else {
			// Foll
			val lutFoll = currentDayCyclePhaseLength - lutealPhaseDurationDays - 1
			// Example: length 28, luteal 14, flow 5 gives lutFoll 13 and menFoll 9. That marks
			// offsets -15 to -18 with the female strengths and -19 to -23 as Follicular, which
			// ends right after the previous flow at -28 to -24.
			val menFoll = lutFoll - (menstrualFlowDurationDays - 1)
			if (menFoll > 0) {
				// Backwards from the day before ovulation to the end of the previous flow
				var ff = 0
				do {
					val dd = -lutealPhaseDurationDays - 1 - ff
					when (ff) {
						0 -> {
							setDayType(FecundDayType.FecundStrongerFemale, menstruationDate, dd, dayTypeForDate)
						}
						1 -> {
							setDayType(FecundDayType.FecundStrongFemale, menstruationDate, dd, dayTypeForDate)
						}
						2 -> {
							setDayType(FecundDayType.FecundWeakFemale, menstruationDate, dd, dayTypeForDate)
						}
						3 -> {
							setDayType(FecundDayType.FecundWeakerFemale, menstruationDate, dd, dayTypeForDate)
						}
						else -> {
							if (!skipFollicularFecundDayType) {
								setDayType(FecundDayType.Follicular, menstruationDate, dd, dayTypeForDate)
							}
						}
					}
					ff++
				} while (ff < menFoll)
			}
		}
	}

	private fun invalidateCaches() {
		dayTypeForDateMap = emptyMap()
	}

	// Estimated due date: 280 days after the last menstruation, shifted by the given number of days
	private fun computeAllegedBirthDate(lastMenstruationDate: LocalDate?, birthTranslationDays: Int): LocalDate? {
		// A null start date yields a null due date.
		return lastMenstruationDate?.plusDays((birthTranslationDays + AVERAGE_PREGNANCY_DURATION_DAYS).toLong())
	}

}
