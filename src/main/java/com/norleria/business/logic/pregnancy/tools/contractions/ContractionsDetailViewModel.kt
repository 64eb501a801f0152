/*
 * Builds the date-grouped contraction history for the detail screen and keeps it current while the
 * screen is resumed. On resume it chooses the pregnancy named by the screen arguments, rebuilds
 * the list and registers a repository callback that rebuilds it on every change. Pausing swaps
 * that callback for a no-op. Each rebuild filters, reverses and groups the repository's
 * contractions, then either pushes the result through contractionsChanged or leaves the screen
 * when nothing is left.
 */
package com.norleria.business.logic.pregnancy.tools.contractions

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.pregnancy.tools.contractions.ContractionsDetailActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.contractions.ContractionsDetailScreen
import com.norleria.commons.delayMillis
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.pregnancy.Contraction
import com.norleria.models.domain.pregnancy.ContractionHistory
import com.norleria.models.domain.pregnancy.ContractionHistoryElement
import com.norleria.models.domain.pregnancy.ContractionHistoryHeaderElement
import com.norleria.models.domain.pregnancy.Pregnancy
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

/**
 * Contractions detail screen view model
 */
class ContractionsDetailViewModel: AbsViewModel<ContractionsDetailScreen>(), ContractionsDetailActions {

    /**
     * Current pregnancy instance to filter contractions
     */
    private var pregnancyFilter: Pregnancy? = null

    /**
     * Pregnancy repository instance
     */
    private val pregnancyRepository: PregnancyRepository by inject()

    /**
     * Function to track contraction list changing
     */
    var contractionsChanged: ((List<ContractionHistory>) -> Unit) = { }


    /**
     * Resume view model events
     */
    override fun resumed() {
        super.resumed()
        // Without arguments the filter keeps its previous value, which starts as null. An id that
        // matches no pregnancy also yields null, so every contraction is shown.
        arguments?.let { args ->
            pregnancyFilter = pregnancyRepository.pregnancies.find { it.localId == args.pregnancyId }
        }
        // The filter must be set before this first rebuild, or it would use a stale or null
        // pregnancy.
        updateContractions()
        pregnancyRepository.contractionsChanged = { updateContractions() }
    }

    /**
     * Pause view model events
     */
    override fun paused() {
        super.paused()
        // With a no-op callback, repository changes made while paused never trigger a rebuild.
        pregnancyRepository.contractionsChanged = { }
    }

    /**
     * Delete contraction entry
     */
    override fun deleteContraction(contraction: Contraction) {
        viewModelScope.launch {
            pregnancyRepository.deleteContraction(contraction)
        }
    }

    /**
     * Update contraction list. Group by date
     */
    private fun updateContractions() {
        val contractions = pregnancyRepository.contractions
        // A null filter keeps every contraction.
        val filtered = contractions.filter { pregnancyFilter?.let { p -> it.pregnancyLocalId == p.localId } ?: true }
        val reversed = filtered.asReversed()

        val contractionHistoryList = mutableListOf<ContractionHistory>()
        // groupBy keeps keys and entries in first-seen order of the reversed list, so [d1 a, d2 b,
        // d1 c] becomes d1:[c, a], d2:[b].
        val groupedData: Map<LocalDate, List<Contraction>> = reversed.groupBy { it.date }

        for ((date, historyList) in groupedData) {
            contractionHistoryList.add(
                ContractionHistoryHeaderElement(date)
            )
            for (history in historyList) {
                val time = history.dateTime.toLocalTime()
                // For example, 75 seconds becomes a Duration of 1 minute 15 seconds.
                val duration = Duration.ofSeconds(history.durationSeconds.toLong())
                contractionHistoryList.add(
                    ContractionHistoryElement(history, time, duration)
                )
            }
        }
        // An empty result sends no list; instead back() is scheduled through delayMillis with
        // 1000.
        if (contractionHistoryList.isNotEmpty()) {
            contractionsChanged.invoke(contractionHistoryList)
        } else {
            delayMillis(1000) {
                back()
            }
        }
    }

}
