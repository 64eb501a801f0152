/*
 * Drives the weight-tracking screen. While the screen is resumed, it listens for repository
 * changes and recomputes the history from weights sorted by date. It publishes the latest entry
 * and a newest-first list, each with its difference from the previous weight, through two callback
 * properties that the screen assigns. The user actions only navigate or open a link.
 */
package com.norleria.business.logic.pregnancy.tools.weight

import android.content.Intent
import android.net.Uri
import com.norleria.business.actions.pregnancy.tools.weight.WeightsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.weight.AddWeightScreen
import com.norleria.business.screens.pregnancy.tools.weight.WeightsDetailScreen
import com.norleria.business.screens.pregnancy.tools.weight.WeightsScreen
import com.norleria.data.PregnancyRepository
import com.norleria.data.WeightRepository
import com.norleria.models.domain.pregnancy.WeightHistoryElement
import org.koin.core.component.inject

class WeightsViewModel : AbsViewModel<WeightsScreen>(), WeightsActions {
    private val weightRepository by inject<WeightRepository>()
    private val pregnancyRepository by inject<PregnancyRepository>()

    val spaceName: String = "peso_corporeo"

    /**
     * Receives null when the repository holds no weights.
     */
    var todayWeight: (WeightHistoryElement?) -> Unit = {}
    var weightHistory: (List<WeightHistoryElement>) -> Unit = {}

    override fun resumed() {
        super.resumed()
        updateHistory()
        // Only one listener is kept. `paused` replaces it with a no-op, so no updates reach a
        // paused screen.
        weightRepository.weightsChanged = {
            updateHistory()
        }
    }

    override fun paused() {
        super.paused()
        weightRepository.weightsChanged = {}
    }

    override fun ad(click: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(click)))
    }

    override fun registerWeight() {
        navigate(AddWeightScreen())
    }

    override fun viewAll() {
        navigate(WeightsDetailScreen())
    }

    private fun updateHistory() {
        val weights =
            weightRepository.weights.sortedBy { it.dateSeconds }
        todayWeight.invoke(
            weights.lastOrNull()?.let {
                // With a single weight, index -1 gives null and a difference of 0. For example,
                // 62.0 after 61.5 gives 0.5.
                WeightHistoryElement(it.date, when (val prev = weights.getOrNull(weights.lastIndex - 1)) {
                    null -> 0f
                    else -> it.value - prev.value
                }, it.value, it)
            }
        )
        val output = mutableListOf<WeightHistoryElement>()
        val reversed = weights.asReversed()
        reversed.forEachIndexed { index, it ->
            when {
                // Each entry is compared with the older one that follows it in the reversed list.
                // The oldest entry gets 0.
                index < reversed.size - 1 -> it.value - reversed[index + 1].value
                else -> null
            }?.let { difference ->
                output.add(WeightHistoryElement(it.date, difference, it.value, it))
            } ?: output.add(WeightHistoryElement(it.date, 0f, it.value, it))
        }
        weightHistory.invoke(output)
    }
}
