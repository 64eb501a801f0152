/*
 * Keeps a hydration detail screen in step with the repository: resuming sends the current list to
 * hydrationChanged and registers a change listener, pausing swaps in an empty listener, and delete
 * runs the removal in viewModelScope.
 */
package com.norleria.business.logic.pregnancy.tools.hydration

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.pregnancy.tools.hydration.HydrationDetailActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.hydration.HydrationDetailScreen
import com.norleria.commons.delayMillis
import com.norleria.data.HydrationRepository
import com.norleria.models.domain.hydration.Hydration
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class HydrationDetailViewModel : AbsViewModel<HydrationDetailScreen>(), HydrationDetailActions {
    private val hydrationRepository by inject<HydrationRepository>()

    val maxQuantity = 10
    val unitMl = 200

    /**
     * Defaults to a no-op, so lists sent before the screen assigns it are dropped.
     */
    var hydrationChanged: (List<Hydration>) -> Unit = {}

    override fun resumed() {
        super.resumed()
        // This first list is passed unsorted; only later updates are sorted newest first.
        hydrationChanged(hydrationRepository.hydrations)
        hydrationRepository.hydrationsChanged = {
            if (it.isNotEmpty()) hydrationChanged(it.sortedByDescending { hydration -> hydration.getDate() })
            // Nothing left to show: leave the screen after a short delay
            else delayMillis(1000) { back() }
        }
    }

    override fun paused() {
        super.paused()
        // Stops change updates, and the empty-list back navigation, while paused.
        hydrationRepository.hydrationsChanged = { }
    }

    override fun delete(hydration: Hydration) {
        viewModelScope.launch {
            hydrationRepository.deleteHydration(hydration)
        }
    }
}
