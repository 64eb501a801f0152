/*
 * Times contractions with a start/stop toggle and saves each finished one through the pregnancy
 * repository. It pushes to the screen a day-grouped history plus the count, average duration and
 * average spacing over a recent window, all through callback properties. The first toggle starts
 * the chronometer and sends its ticks to chronometerTime. The second stops it and saves the
 * contraction in a coroutine, then recomputes the history and averages, which resuming also does.
 */
package com.norleria.business.logic.pregnancy.tools.contractions

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.norleria.business.actions.pregnancy.tools.contractions.ContractionsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.contractions.ContractionsDetailScreen
import com.norleria.business.screens.pregnancy.tools.contractions.ContractionsScreen
import com.norleria.business.utils.Chronometer
import com.norleria.commons.formatHours
import com.norleria.commons.formatMinutes
import com.norleria.commons.toSeconds
import com.norleria.data.ModelProvider
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.pregnancy.ContractionHistory
import com.norleria.models.domain.pregnancy.ContractionHistoryElement
import com.norleria.models.domain.pregnancy.ContractionHistoryHeaderElement

import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

class ContractionsViewModel : AbsViewModel<ContractionsScreen>(), ContractionsActions {

    val spaceName = "contrazioni"

    private val pregnancyRepository: PregnancyRepository by inject()

    /**
     * Window in minutes for average; it is kept so that resuming and each save reuse the last
     * chosen window.
     */
    var selectedAverageMinutes = 30
    /**
     * These callbacks default to no-ops, so results are dropped until the screen assigns them.
     */
    var contractionsHistoryChanged: (List<ContractionHistory>) -> Unit = {}
    var chronometerTime: (String) -> Unit = {}
    var totalContractions: (Int) -> Unit = {}
    var contractionsAverageDuration: (String) -> Unit = {}
    var contractionsAverageFrequency: (String) -> Unit = {}

    private var started: Boolean = false
    private val chronometer = Chronometer()

    override fun resumed() {
        super.resumed()
        updateContractions()
        average(selectedAverageMinutes)
    }

    ///
    /// Implementations
    ///

    override fun toggleTimer(): Boolean {
        // The returned value is the new state: true right after starting, false right after
        // stopping and saving.
        if (started) {
            end()
            addContraction()
        } else {
            begin()
        }

        return started
    }

    override fun ad(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        launchIntent(intent)
    }

    override fun average(minutes: Int) {
        selectedAverageMinutes = minutes
        val contractions = pregnancyRepository.contractions
        val latestDate = LocalDateTime.now().minusMinutes(minutes.toLong())

        // Only contractions strictly after now minus the window are kept; with 30 minutes at
        // 10:00, one at exactly 9:30 is excluded.
        val selected = contractions.filter { it.dateTime.isAfter(latestDate) }
        totalContractions(selected.size)

        // Duration
        var av = selected.sumOf { it.durationSeconds }

        // Integer mean in seconds, e.g. 50+65+70 = 185, /3 = 61; the guard skips division when
        // nothing is selected.
        if (av > 0) {
            av /= selected.size
        }

        val avD = Duration.of(av.toLong(), ChronoUnit.SECONDS)
        contractionsAverageDuration(avD.formatMinutes())

        // Frequency
        var avF = selected.zipWithNext { a, b ->
            Duration.between(a.dateTime, b.dateTime).seconds.toInt()
        }.sum()

        // Mean gap between consecutive start times in list order, e.g. 10:00, 10:05, 10:12 gives
        // 300+420 = 720, /2 = 360 s; with one contraction zipWithNext is empty, so the sum stays 0
        // and size-1 is never divided by.
        if (avF > 0) {
            avF /= (selected.size - 1)
        }

        val avFD = Duration.of(avF.toLong(), ChronoUnit.SECONDS)
        contractionsAverageFrequency(avFD.formatHours())
    }

    override fun viewAll() {
        navigate(ContractionsDetailScreen())
    }

    ///
    /// Private
    ///

    private fun updateContractions() {
        // A reversed view of the repository list; groupBy keeps first-seen order, so days and
        // entries follow this reversed order.
        val most = pregnancyRepository.contractions
            .asReversed()

        val contractions = mutableListOf<ContractionHistory>()
        val daily = most.groupBy { it.date }

        for (day in daily) {
            // The history is one flat list in which each day's header precedes its entries.
            contractions.add(ContractionHistoryHeaderElement(day.key))

            day.value.forEach {
                val startTime = it.dateTime.toLocalTime()
                val duration = Duration.ofSeconds(it.durationSeconds.toLong())
                val element = ContractionHistoryElement(it, startTime, duration)
                contractions.add(element)
            }
        }

        contractionsHistoryChanged(contractions)
    }

    private fun addContraction() {
        viewModelScope.launch {
            // !! throws if there is no current pregnancy.
            val pregnancy = pregnancyRepository.currentPregnancy!!
            val duration = chronometer.durationSeconds

            val contraction = ModelProvider.contraction(
                duration,
                3,
                LocalDateTime.now().toSeconds(true),
                pregnancy
            )

            // History and averages are refreshed only after the save call returns.
            pregnancyRepository.addContraction(pregnancy, contraction)
            updateContractions()
            average(selectedAverageMinutes)
        }
    }

    private fun begin() {
        // The tick handler is reassigned on each start and forwards the formatted elapsed time.
        chronometer.tick = { chronometerTime(chronometer.formatted()) }
        chronometer.start()
        started = true
    }

    private fun end() {
        chronometer.end()
        started = false
    }
}
