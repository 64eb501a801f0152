/*
 * Tracks today's glasses of water against a fixed daily maximum and pushes the count, millilitres
 * drunk, millilitres remaining and progress to the screen through callback properties. The glasses
 * setter clamps the value and fires every callback. firstUpdate loads today's stored quantity from
 * the repository. updateHistory builds a newest-first list with today's live count in front. While
 * resumed, a repository change listener re-syncs everything; pausing clears it and saves the
 * count, which also happens before back navigation.
 */
package com.norleria.business.logic.pregnancy.tools.hydration

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.pregnancy.tools.hydration.HydrationActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.hydration.HydrationDetailScreen
import com.norleria.business.screens.pregnancy.tools.hydration.HydrationScreen
import com.norleria.commons.toSeconds
import com.norleria.data.HydrationRepository
import com.norleria.data.ModelProvider
import com.norleria.models.domain.hydration.Hydration
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class HydrationViewModel : AbsViewModel<HydrationScreen>(),
                           HydrationActions {
    val spaceName: String = "idratazione"

    val maxQuantity: Int = 10

    val unitMl: Int = 200

    var hydrationHistory: (List<Hydration>) -> Unit = {}

    var glassesChanged: (Int) -> Unit = {}

    var drankQuantityMl: (Int) -> Unit = {}

    var remainingQuantityMl: (Int) -> Unit = {}

    var hydrationProgress: (Float) -> Unit = {}

    var glasses: Int = 0
        set(value) {
            // Clamp to the daily maximum and notify only on actual change
            val updated: Int = value.coerceAtMost(maxQuantity)

            if (field != updated) {
                field = updated

                glassesChanged.invoke(updated)

                // With 200 ml per glass and a maximum of 10, setting 3 reports 600 drunk, 1400
                // remaining and progress 0.3, while setting 12 is stored as 10.
                drankQuantityMl.invoke(updated * unitMl)
                remainingQuantityMl.invoke((maxQuantity - updated) * unitMl)

                hydrationProgress.invoke(updated.toFloat() / maxQuantity)
            }
        }

    private var today = LocalDate.now()

    private val hydrationRepository by inject<HydrationRepository>()

    override fun firstInit() {
        super.firstInit()

        firstUpdate()
    }

    override fun resumed() {
        super.resumed()

        today = LocalDate.now()

        firstUpdate()

        // The setter only notifies on a change, so current values are re-sent here explicitly in
        // case firstUpdate left glasses unchanged.
        glassesChanged.invoke(glasses)
        drankQuantityMl.invoke(glasses * unitMl)
        remainingQuantityMl.invoke((maxQuantity - glasses) * unitMl)
        hydrationProgress.invoke(glasses.toFloat() / maxQuantity)

        updateHistory()

        hydrationRepository.hydrationsChanged = {
            firstUpdate()

            glassesChanged.invoke(glasses)

            drankQuantityMl.invoke(glasses * unitMl)
            remainingQuantityMl.invoke((maxQuantity - glasses) * unitMl)
            hydrationProgress.invoke(glasses.toFloat() / maxQuantity)

            updateHistory()
        }
    }

    override fun paused() {
        super.paused()

        // An empty listener stops repository changes from updating callbacks while paused.
        hydrationRepository.hydrationsChanged = {}

        viewModelScope.launch {
            addHydration()
        }
    }

    override suspend fun beforeBack(): Boolean {
        addHydration()

        return super.beforeBack()
    }

    override fun drink() {
        glasses++

        updateHistory()
    }

    override fun viewAll() {
        navigate(HydrationDetailScreen())
    }

    override fun ad(url: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private suspend fun addHydration() {
        // A zero count never writes a record; otherwise today's total is stored under today's date
        // in seconds.
        if (glasses > 0) {
            val hydration = ModelProvider.hydration(glasses, today.toSeconds(false))
            hydrationRepository.addHydration(hydration)
        }
    }

    private fun firstUpdate() {
        val todayHydration = hydrationRepository.hydrationForDay(today)

        if (todayHydration == null) {
            glasses = 0
        } else {
            // A positive live count is replaced by the stored quantity, while a zero count is
            // increased by it, which from zero amounts to the same value.
            if (glasses > 0) {
                glasses = todayHydration.quantity
            } else {
                glasses += todayHydration.quantity
            }
        }
    }

    private fun updateHistory() {
        val all = hydrationRepository.hydrations.sortedByDescending { hydration -> hydration.getDate() }.toMutableList()
        val todayHydration = hydrationRepository.hydrationForDay(today)

        if (todayHydration == null) {
            if (glasses > 0) {
                val newToday = ModelProvider.hydration(glasses, today.toSeconds(false))
                all.add(0, newToday)
            }
        } else {
            // Sorted newest first, index 0 is expected to hold today's stored entry, which gets
            // the live glass count.
            val updatedToday = todayHydration.copy(quantity = glasses)

            all[0] = updatedToday
        }

        hydrationHistory.invoke(all)
    }
}
