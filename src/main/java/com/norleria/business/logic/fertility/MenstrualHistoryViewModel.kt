/*
 * Shows the user's real (non-fake) periods newest first, and reports their first and last dates
 * and average cycle length through callback properties the screen assigns. While resumed, it
 * listens for repository period changes and re-sends the list and averages on each change. Pausing
 * swaps that listener for a no-op. Deletion is refused for the last period or for one that anchors
 * a pregnancy.
 */
package com.norleria.business.logic.fertility

import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.fertility.MenstrualHistoryActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.fertility.MenstrualHistoryScreen
import com.norleria.commons.daysBetweenDates
import com.norleria.data.FertilityRepository
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.fertility.Period
import com.norleria.models.enums.PregnancyDateType.ConceptionDate
import com.norleria.models.enums.PregnancyDateType.DeliveryDate
import com.norleria.models.enums.PregnancyDateType.LastPeriod
import com.norleria.models.enums.PregnancyDateType.Unknown
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class MenstrualHistoryViewModel : AbsViewModel<MenstrualHistoryScreen>(), MenstrualHistoryActions {

    private val fertilityRepository by inject<FertilityRepository>()
    private val pregnancyRepository by inject<PregnancyRepository>()

    /**
     * Callbacks default to no-ops, so events sent before the screen assigns them are dropped.
     */
    var menstrualHistoryChanged: (List<Period>) -> Unit = {}
    var averagesChanged: (LocalDate, LocalDate, Int) -> Unit = { _, _, _ -> }
    var errorAction: (UiError) -> Unit = {}

    override fun resumed() {
        super.resumed()

        menstrualHistoryChanged(
            fertilityRepository.periods
                .filter { !it.fake }
                .sortedBy { it.date }
                .reversed()
        )

        updateAverages()

        // Registered with this view model as the key; paused() registers an empty lambda under the
        // same key to stop updates.
        fertilityRepository.periodsChanged(this) {

            menstrualHistoryChanged(
                it.filter { !it.fake }
                    .sortedBy { it.date }
                    .reversed()
            )

            updateAverages()
        }
    }

    override fun paused() {
        super.paused()

        fertilityRepository.periodsChanged(this) {}

    }

    override fun delete(period: Period) {

        val periods = fertilityRepository.periods
        val pregnancies = pregnancyRepository.pregnancies

        // A period anchors a pregnancy when the pregnancy starts on its date, or 14 days after it
        // for ConceptionDate. The size check counts fake periods too.
        if (periods.size > 1 && !pregnancies.any { p ->
                when (p.startDateType) {
                    LastPeriod, DeliveryDate, Unknown -> p.startDate == period.date
                    ConceptionDate -> p.startDate == period.date.plusDays(14)
                }
            }) {
            viewModelScope.launch {
                // Runs asynchronously in viewModelScope; no list or averages are sent from here.
                fertilityRepository.deletePeriod(period)
            }
        } else if (periods.size <= 1) {
            errorAction(UiError(R.string.im_menstrual_history_error_at_least_one_period))
        } else {
            errorAction(UiError(R.string.im_menstrual_history_error_associated_with_pregnancy))
        }
    }

    private fun updateAverages() {

        val unfake = fertilityRepository.periods.filter { !it.fake }

        val startDate = unfake.minByOrNull { p -> p.date }?.date
        val endDate = unfake.maxByOrNull { p -> p.date }?.date
        val sortedPeriods = unfake.sortedBy { p -> p.date }

        val pregnancies = pregnancyRepository.pregnancies

        // Starts at the number of gaps between sorted periods. Each pregnancy-anchored period
        // drops one gap and adds no days. Example: Jan 1, Jan 29 and Feb 26 give 56 days over 2
        // gaps if daysBetweenDates returns 28 per gap. If Jan 29 anchors a pregnancy, only 28 days
        // over 1 gap remain.
        var divisor = sortedPeriods.size - 1
        var cycleTotal = 0

        sortedPeriods.forEachIndexed { i, period ->

            val nextPeriod = sortedPeriods.getOrNull(i + 1)

            if (pregnancies.any { p ->
                    when (p.startDateType) {
                        LastPeriod, DeliveryDate, Unknown -> p.startDate == period.date
                        ConceptionDate -> p.startDate == period.date.plusDays(14)
                    }
                }) {
                divisor--
                return@forEachIndexed
            } else {
                nextPeriod?.let { cycleTotal += daysBetweenDates(period.date, it.date) }
            }
        }

        // The divisor can reach zero or below with one period or many anchored ones; coercing
        // avoids division by zero. Integer division truncates.
        val cycleAverage = cycleTotal / divisor.coerceAtLeast(1)

        // Averages are sent only when at least one non-fake period exists.
        startDate?.let { sd ->
            endDate?.let { ed ->
                averagesChanged(sd, ed, cycleAverage)
            }
        }
    }
}
