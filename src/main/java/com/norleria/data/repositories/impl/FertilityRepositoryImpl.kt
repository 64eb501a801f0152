/*
 * Keeps the user's recorded periods in memory and feeds them, merged with pregnancies, into a
 * FertilityClient that answers questions about day types, cycle phases and menstrual delay.
 * Assigning periods or lastPeriod sorts and stores the value, calls update() to rebuild the
 * client's menstruation list and recompute menstrualDelay, stamps the time and then notifies
 * observers. addPeriod and deletePeriod write to the database first, reload both properties from
 * it and then queue a cloud worker. The cycle-length preference setters persist their value and
 * also call update(), so every prediction follows the latest settings.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.Generic
import com.norleria.commons.RecordNotFound
import com.norleria.commons.daysBetweenDates
import com.norleria.commons.models.ObError
import com.norleria.commons.toSeconds
import com.norleria.commons.utils.Either
import com.norleria.data.AVERAGE_LUTEAL_PHASE_DURATION_DAYS
import com.norleria.data.AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS
import com.norleria.data.AVERAGE_PERIOD_DURATION_DAYS
import com.norleria.data.FertilityRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserState
import com.norleria.data.clients.fertility.FertilityClient
import com.norleria.data.cloud.requests.add.AddPeriodCloudWorker
import com.norleria.data.cloud.requests.other.DeletePeriodCloudWorker
import com.norleria.data.isBetween
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.error.AddPeriodAlreadyExisting
import com.norleria.models.domain.fertility.FecundDayGroupType
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.fertility.Menstruation
import com.norleria.models.domain.fertility.Period
import com.norleria.models.domain.fertility.isMenstrual
import com.norleria.models.enums.PeriodPhase
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.UserStatus

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Both periods and lastPeriod start empty or null and hold no stored data until init() has run.
 */
class FertilityRepositoryImpl() : AbsImRepository(), FertilityRepository {

    private val pregnancyRepository: PregnancyRepository by inject()

    // region Periods

    override var periodsLastUpdate: LocalDateTime? = null

    /**
     * The list is always kept sorted by date. update() runs before the timestamp is set and before
     * observers are called, so observers already see the rebuilt client and the new
     * menstrualDelay.
     */
    override var periods: List<Period> = emptyList()
        set(value) {
            field = value.sortedBy { it.date }
            update()
            periodsLastUpdate = LocalDateTime.now()
            for (obj in periodsChangedFunctions) obj.value(field)
        }

    /**
     * Observers are keyed by class simple name, so a second registration from the same class
     * replaces the first: there is only one callback per class.
     */
    private val periodsChangedFunctions: MutableMap<String, (List<Period>) -> Unit> = mutableMapOf()

    override fun periodsChanged(observer: Any, act: (List<Period>) -> Unit) {
        // simpleName is null for anonymous objects, so the `!!` throws for them.
        val key = observer::class.simpleName!!
        periodsChangedFunctions[key] = act
    }

    /**
     * Unlike periods, the value is stored as given. Observers receive the new value after update()
     * has run.
     */
    override var lastPeriod: Period? = null
        set(value) {
            field = value
            update()
            lastPeriodLastUpdate = LocalDateTime.now()
            for (obj in lastPeriodChangedFunctions) obj.value(value)
        }

    override var lastPeriodLastUpdate: LocalDateTime? = null

    private val lastPeriodChangedFunctions: MutableMap<String, (Period?) -> Unit> = mutableMapOf()

    override fun lastPeriodChanged(observer: Any, act: (Period?) -> Unit) {
        val key = observer::class.simpleName!!
        lastPeriodChangedFunctions[key] = act
    }

    /**
     * Runs on Main because the property setters below call observers. The duplicate check uses
     * only the in-memory list, so a period with the same date is rejected before any database
     * write.
     */
    override suspend fun addPeriod(period: Period): Either<Period, ObError> = withContext(Dispatchers.Main) {
        val alreadyExisting = periods.any { it.date == period.date }
        if (alreadyExisting) return@withContext error(AddPeriodAlreadyExisting())

        // The period is marked unsynced before the insert, so the stored row does not count as
        // sent to the cloud until the worker has run.
        period.synced = false
        val id = database.periods.insert(arrayOf(period)).first()
        periods = database.periods.getAll()
        lastPeriod = database.periods.getLastPeriod()
        cloud.send(id, AddPeriodCloudWorker::class)

        // Returns the row read back by the new id, not the argument, or RecordNotFound if that
        // read finds nothing.
        database.periods.get(id)?.let { success(it) } ?: return@withContext error(RecordNotFound)
    }

    /**
     * The cloud delete is keyed by serverId, while the success check looks up localId. The result
     * is Generic unless the row is gone after the delete.
     */
    override suspend fun deletePeriod(period: Period): Either<Empty, ObError> = withContext(Dispatchers.Main) {
        database.periods.delete(period)
        periods = database.periods.getAll()
        lastPeriod = database.periods.getLastPeriod()
        cloud.send(period.serverId, DeletePeriodCloudWorker::class)
        val obj = database.periods.get(period.localId)
        if (obj == null) success(Empty()) else error(Generic())
    }

    // endregion

    // region Fertility client

    private val fertilityClient = FertilityClient(this, emptyList())

    override fun dayType(date: LocalDate): FecundDayType {
        return fertilityClient.dayTypeForDate(date)
    }

    override fun dayGroupType(date: LocalDate): FecundDayGroupType {
        return FecundDayGroupType.fromFecundDayType(dayType(date))
    }

    /**
     * Collects the client's dates whose type matches. Keys are parsed with LocalDate.parse, so
     * they must be ISO dates. It picks the earliest date strictly after today and falls back to
     * today, giving 0. Example: today is Mar 1 and the matches are Feb 27 and Mar 4, so Mar 4 is
     * picked and the result is 3.
     */
    override fun daysToDayType(targetDayType: FecundDayType): Int {
        val today = LocalDate.now()
        val dates = mutableListOf<LocalDate>()
        fertilityClient.dayTypeForDateMap.forEach {
            if (it.value != targetDayType) return@forEach
            dates.add(LocalDate.parse(it.key))
        }
        if (dates.size > 1) dates.sortBy { it.toSeconds(false) }
        val date = dates.firstOrNull { it.isAfter(today) } ?: today
        return abs(daysBetweenDates(today, date))
    }

    override fun daysToLastDayType(targetDayType: FecundDayType): Int {
        val today = LocalDate.now()
        val dates = mutableListOf<LocalDate>()
        fertilityClient.dayTypeForDateMap.forEach {
            if (it.value != targetDayType) return@forEach
            dates.add(LocalDate.parse(it.key))
        }
        if (dates.size > 1) dates.sortBy { it.toSeconds(false) }
        // The mirror of daysToDayType: it takes the latest match strictly before today. Example:
        // today is Mar 1 and the matches are Feb 20 and Feb 27, so Feb 27 is picked. Without a
        // match, date is null.
        val date = dates.lastOrNull { it.isBefore(today) }
        return abs(daysBetweenDates(today, date))
    }

    /**
     * Returns false only when the day type is menstrual and the date falls in the window that
     * starts at lastPeriod.date and spans Menstrual10.type days. With no last period, every date
     * is eligible.
     */
    override fun isEligibleForMenstruation(date: LocalDate): Boolean {
        val dayType = dayType(date)
        val lastPeriod = lastPeriod ?: return true
        if (dayType.isMenstrual() && date.isBetween(
                lastPeriod.date,
                lastPeriod.date
                    .plusDays(FecundDayType.Menstrual10.type.toLong())
            )
        ) return false
        return true
    }

    override val lastPeriodDateNotPregnancy: LocalDate?
        get() = fertilityClient.lastPeriodDateNotPregnancy()

    /**
     * -1 means no delay. The value is only recomputed inside update().
     */
    override var menstrualDelay: Int = -1

    /**
     * Returns -1 unless the status is Fertility, a last period exists, and the predicted next
     * menstruation is today or earlier. Otherwise it counts days from the predicted date to today,
     * so it is 0 on the predicted day itself. Example: predicted Mar 1 and today Mar 4 gives 3.
     */
    private fun menstrualDelay(): Int {
        if (UserState.get() != UserStatus.Fertility) return -1
        val lastPeriod = lastPeriod ?: return -1
        val date = fertilityClient.nextMenstruationDate(lastPeriod.date)
        val now = LocalDate.now()
        if (!date.isBefore(now) && !date.isEqual(now)) return -1
        return daysBetweenDates(date, now)
    }

    /**
     * Maps today's day type to the phase that comes next, not the current one. Because the when
     * has no else branch, adding a FecundDayType constant will not compile until it is mapped
     * here.
     */
    private fun nextPeriodPhase(): PeriodPhase {
        val today = LocalDate.now()
        val dayType = fertilityClient.dayTypeForDate(today)
        return when (dayType) {
            FecundDayType.Menstrual1 -> PeriodPhase.Follicular
            FecundDayType.Menstrual2 -> PeriodPhase.Follicular
            FecundDayType.Menstrual3 -> PeriodPhase.Follicular
            FecundDayType.Menstrual4 -> PeriodPhase.Follicular
            FecundDayType.Menstrual5 -> PeriodPhase.Follicular
            FecundDayType.Menstrual6 -> PeriodPhase.Follicular
            FecundDayType.Menstrual7 -> PeriodPhase.Follicular
            FecundDayType.Menstrual8 -> PeriodPhase.Follicular
            FecundDayType.Menstrual9 -> PeriodPhase.Follicular
            FecundDayType.Menstrual10 -> PeriodPhase.Follicular
            FecundDayType.Follicular -> PeriodPhase.Ovulatory
            FecundDayType.FecundStrongerMale -> PeriodPhase.Luteal
            FecundDayType.FecundStrongMale -> PeriodPhase.Luteal
            FecundDayType.FecundWeakMale -> PeriodPhase.Luteal
            FecundDayType.FecundWeakerMale -> PeriodPhase.Luteal
            FecundDayType.FecundStrongFemale -> PeriodPhase.Luteal
            FecundDayType.FecundStrongerFemale -> PeriodPhase.Luteal
            FecundDayType.FecundWeakFemale -> PeriodPhase.Luteal
            FecundDayType.FecundWeakerFemale -> PeriodPhase.Luteal
            FecundDayType.Ovulation -> PeriodPhase.Luteal
            FecundDayType.Luteal -> PeriodPhase.Menstrual
            FecundDayType.Neutral -> PeriodPhase.Unknown
            FecundDayType.Nil -> PeriodPhase.Unknown
            FecundDayType.Pregnant -> PeriodPhase.Unknown
            FecundDayType.DueDate -> PeriodPhase.Unknown
            FecundDayType.AbortionDay -> PeriodPhase.Unknown
            FecundDayType.PostAbortion -> PeriodPhase.Unknown
        }
    }

    /**
     * Recomputed from the current date on every read.
     */
    override val nextPeriodPhase: PeriodPhase get() = nextPeriodPhase()

    /**
     * null when no last period is known. Otherwise the client's prediction from that period's
     * date.
     */
    override val nextPeriodDate: LocalDate?
        get() {
            val lastPeriod = lastPeriod ?: return null
            return fertilityClient.nextMenstruationDate(lastPeriod.date)
        }

    // endregion

    // region Preferences

    override var autoPeriodDurationChanged: (Boolean) -> Unit = { }

    /**
     * The getter always reads preferences, so the stored preference, not the backing field, is
     * what callers see. The setter persists first, then notifies, then calls update() so the
     * client uses the new value.
     */
    override var autoPeriodDuration: Boolean = preferences.get(IM_PREFS_AUTO_PERIOD_DURATION, true)
        get() = preferences.get(IM_PREFS_AUTO_PERIOD_DURATION, true)
        set(autoPeriodDuration) {
            preferences.put(IM_PREFS_AUTO_PERIOD_DURATION, autoPeriodDuration)
            field = autoPeriodDuration
            autoPeriodDurationChanged(autoPeriodDuration)
            update()
        }

    override var periodDurationChanged: (Int) -> Unit = { }

    /**
     * Falls back to 28 days when nothing is stored. The other duration settings below follow the
     * same persist, notify, update order.
     */
    override var periodDuration: Int = preferences.get(IM_PREFS_PERIOD_DURATION_DAYS, AVERAGE_PERIOD_DURATION_DAYS)
        get() = preferences.get(IM_PREFS_PERIOD_DURATION_DAYS, AVERAGE_PERIOD_DURATION_DAYS)
        set(duration) {
            preferences.put(IM_PREFS_PERIOD_DURATION_DAYS, duration)
            field = duration
            periodDurationChanged(duration)
            update()
        }

    override var menstrualPhaseDurationChanged: (Int) -> Unit = { }

    override var menstrualPhaseDuration: Int = preferences.get(IM_PREFS_MENSTRUAL_FLOW_DURATION_DAYS, AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS)
        get() = preferences.get(IM_PREFS_MENSTRUAL_FLOW_DURATION_DAYS, AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS)
        set(duration) {
            preferences.put(IM_PREFS_MENSTRUAL_FLOW_DURATION_DAYS, duration)
            field = duration
            menstrualPhaseDurationChanged(duration)
            update()
        }

    override var lutealPhaseDurationChanged: (Int) -> Unit = { }

    override var lutealPhaseDuration: Int = preferences.get(IM_PREFS_LUTEAL_PHASE_DURATION_DAYS, AVERAGE_LUTEAL_PHASE_DURATION_DAYS)
        get() = preferences.get(IM_PREFS_LUTEAL_PHASE_DURATION_DAYS, AVERAGE_LUTEAL_PHASE_DURATION_DAYS)
        set(duration) {
            preferences.put(IM_PREFS_LUTEAL_PHASE_DURATION_DAYS, duration)
            field = duration
            lutealPhaseDurationChanged(duration)
            update()
        }

    // endregion

    override fun update() {
        // Builds one Menstruation per pregnancy first. Recorded periods are then added only when
        // their date matches no pregnancy-derived date, so a period that starts a pregnancy is not
        // entered twice.
        val menstruations: MutableList<Menstruation> = mutableListOf()
        val periodDates: MutableList<LocalDate> = mutableListOf()
        pregnancyRepository.pregnancies.forEach { pregnancy ->
            val lastPeriodDate = when (pregnancy.startDateType) {
                PregnancyDateType.LastPeriod -> pregnancy.startDate
                // A conception date is moved back 14 days to estimate the last period; the other
                // date types use startDate as given. Example: conception Mar 15 gives Mar 1.
                PregnancyDateType.ConceptionDate -> pregnancy.startDate.minusDays(14)
                PregnancyDateType.DeliveryDate -> pregnancy.startDate
                PregnancyDateType.Unknown -> pregnancy.startDate
            }
            val menstruation = Menstruation(
                periodDate = lastPeriodDate,
                active = pregnancy.ended != true,
                conceptionDate = pregnancy.endDate,
                isAbortion = pregnancy.endReason == PregnancyEndReason.Abortion,
                ecographyRedating = pregnancy.ecographyRedatingDays
            )
            menstruations.add(menstruation)
            periodDates.add(lastPeriodDate)
        }
        periods.filter { period ->
            !periodDates.any { it.isEqual(period.date) }
        }.forEach { menstruations.add(Menstruation(it.date)) }
        // The client gets the list sorted by periodDate. menstrualDelay is recomputed afterwards
        // because it reads the updated client.
        fertilityClient.menstruations = menstruations.sortedBy { it.periodDate }
        menstrualDelay = menstrualDelay()
    }

    override val averagePeriodDuration: Int
        get() {
            // Fake periods are left out. Each interval to the next period is added unless the
            // period starts a pregnancy, in which case it is dropped and count is reduced.
            // Example: Jan 1, Jan 29 and Feb 28 give 28 + 30 = 58 over 2 intervals, so 29 with
            // integer division.
            val ordered = periods.filter { !it.fake }.sortedBy { it.date }
            val pregnancies = pregnancyRepository.pregnancies
            var days = 0
            // Number of intervals between periods, excluding those starting a pregnancy
            var count = ordered.size - 1
            ordered.forEachIndexed { index, period ->
                val nextPeriod = ordered.getOrNull(index + 1)
                val notPregnancy = pregnancies.none { pregnancy ->
                    when (pregnancy.startDateType) {
                        PregnancyDateType.LastPeriod -> pregnancy.startDate == period.date
                        // The inverse of the 14-day shift in update(), so the two stay consistent.
                        PregnancyDateType.ConceptionDate -> pregnancy.startDate == period.date.plusDays(14)
                        PregnancyDateType.DeliveryDate -> pregnancy.startDate == period.date
                        PregnancyDateType.Unknown -> pregnancy.startDate == period.date
                    }
                }
                if (!notPregnancy) { if (nextPeriod != null) count -= 1 }
                else if (nextPeriod != null) days += daysBetweenDates(period.date, nextPeriod.date)
            }
            // With zero or one period, count is at most 0 and is raised to 1 while days stays 0,
            // so the result falls back to 28.
            return (days / count.coerceAtLeast(1)).let {
                if (it == 0) AVERAGE_PERIOD_DURATION_DAYS
                else it
            }
        }

    /**
     * Both loads run one after the other on IO, so the setters, and the observers they call, run off the Main
     * thread here. Each assignment calls update(), so the client is rebuilt twice.
     */
    override suspend fun init() = withContext(Dispatchers.IO) {
        val periodsAsync = async { periods = database.periods.getAll() }
        periodsAsync.await()
        val lastPeriodAsync = async { lastPeriod = database.periods.getLastPeriod() }
        lastPeriodAsync.await()
    }

    /**
     * These are the preference storage keys. Renaming one leaves an earlier stored value unread
     * and returns the default instead.
     */
    companion object {
        private const val IM_PREFS_PERIOD_DURATION_DAYS = "im_prefs_fertility_period_duration_days"
        private const val IM_PREFS_AUTO_PERIOD_DURATION = "im_prefs_fertility_auto_period_duration"
        private const val IM_PREFS_MENSTRUAL_FLOW_DURATION_DAYS = "im_prefs_fertility_menstrual_flow_duration_days"
        private const val IM_PREFS_LUTEAL_PHASE_DURATION_DAYS = "im_prefs_fertility_luteal_phase_duration_days"
    }
}
