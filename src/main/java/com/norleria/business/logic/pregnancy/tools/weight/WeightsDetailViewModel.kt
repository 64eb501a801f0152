/*
 * Presents recorded weights, optionally narrowed to one pregnancy, as newest-first history entries
 * that each carry the change from the previous reading. On resume it resolves the pregnancy
 * filter, rebuilds the list and registers as the repository's change listener; on pause it swaps
 * in a no-op listener so no rebuilds run while hidden. Every rebuild, including after a delete,
 * goes through updateWeights, which passes the result to the weightHistory callback or, when
 * nothing remains, calls back() after one second.
 */
package com.norleria.business.logic.pregnancy.tools.weight

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.pregnancy.tools.weight.WeightsDetailActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.weight.WeightsDetailScreen
import com.norleria.commons.delayMillis
import com.norleria.data.PregnancyRepository
import com.norleria.data.WeightRepository
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.domain.pregnancy.WeightHistoryElement
import com.norleria.models.domain.weight.Weight
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class WeightsDetailViewModel : AbsViewModel<WeightsDetailScreen>(), WeightsDetailActions {
    private val weightRepository: WeightRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private var pregnancyFilter: Pregnancy? = null

    /**
     * Set by the screen; receives the whole rebuilt list on every refresh.
     */
    var weightHistory: (List<WeightHistoryElement>) -> Unit = { }

    override fun resumed() {
        super.resumed()
        val arguments = arguments
        if (arguments != null) {
            // An id that matches no pregnancy leaves the filter null, so all weights are shown.
            pregnancyFilter = pregnancyRepository.pregnancies.firstOrNull { it.localId == arguments.pregnancyId }
        }
        updateWeights()
        weightRepository.weightsChanged = { updateWeights() }
    }

    override fun paused() {
        super.paused()
        weightRepository.weightsChanged = { }
    }

    override fun delete(weight: Weight) {
        viewModelScope.launch {
            weightRepository.deleteWeight(weight)
            updateWeights()
        }
    }

    private fun updateWeights() {
        val sortedWeights = weightRepository.weights
            .filter { w ->
                val pregnancy = pregnancyFilter
                if (pregnancy != null) {
                    w.pregnancyLocalId == pregnancy.localId
                } else {
                    true
                }
            }
            .sortedBy { it.dateSeconds }
        val weightHistory = mutableListOf<WeightHistoryElement>()

        // Newest first; each entry carries the change from the next older weight
        val reversedWeights = sortedWeights.asReversed()
        // Example: dates sorted with values 60, 62, 61 give entries 61 (-1), 62 (+2), 60 (0).
        reversedWeights.forEachIndexed { index, weight ->
            if (index < sortedWeights.size-1) {
                val previousWeight = reversedWeights[index + 1]
                weightHistory.add(
                    WeightHistoryElement(
                        weight.date,
                        weight.value - previousWeight.value,
                        weight.value,
                        weight
                    )
                )
            } else {
                // The oldest weight has nothing older to compare with, so its change is 0.
                weightHistory.add(WeightHistoryElement(weight.date, 0f, weight.value, weight))
            }
        }
        if (weightHistory.isNotEmpty()) {
            this@WeightsDetailViewModel.weightHistory(weightHistory)
        } else {
            // Reached when no weights pass the filter, for example after deleting the last one.
            delayMillis(1000) { back() }
        }
    }
}
