/*
 * Shows the stored readings newest first and keeps that list current while the screen is resumed.
 * On resume it sends the current list and registers a repository change listener. On pause it
 * replaces the listener with a no-op. Deletions made through remove reach the screen only through
 * that listener, which leaves the screen one second after the list becomes empty.
 */
package com.norleria.business.logic.tools.bloodpressure

import androidx.lifecycle.viewModelScope

import com.norleria.business.actions.tools.bloodpressure.BloodPressureHistoryActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.tools.bloodpressure.BloodPressureHistoryScreen
import com.norleria.commons.delayMillis
import com.norleria.data.BloodPressureRepository
import com.norleria.models.domain.bloodpressure.BloodPressure

import kotlinx.coroutines.launch

import org.koin.core.component.inject

class BloodPressureHistoryViewModel : AbsViewModel<BloodPressureHistoryScreen>(), BloodPressureHistoryActions {

    private val bloodPressureRepository: BloodPressureRepository by inject()

    var bloodPressureHistoryChanged: (List<BloodPressure>) -> Unit = {}

    override fun resumed() {
        super.resumed()

        // The readings are sorted oldest to newest by date, and asReversed then gives a
        // newest-first view of that sorted copy.
        bloodPressureHistoryChanged(bloodPressureRepository.bloodPressures.sortedBy { it.date }.asReversed())
        // The listener is registered again on every resume, after the initial list has been sent.
        bloodPressureRepository.bloodPressuresChanged = { bloodPressures ->
            if (bloodPressures.isEmpty()) {
                // Nothing left to show, leave the screen after a short delay
                delayMillis(1000) { back() }
            } else {
                bloodPressureHistoryChanged(bloodPressures.sortedBy { it.date }.asReversed())
            }
        }
    }

    override fun paused() {
        super.paused()

        // The no-op listener stops change callbacks from reaching a paused screen.
        bloodPressureRepository.bloodPressuresChanged = {}
    }

    override fun remove(bloodPressure: BloodPressure) {
        viewModelScope.launch {
            // No list is sent from here, so the screen updates only if the repository calls the
            // listener registered in resumed.
            bloodPressureRepository.deleteBloodPressure(bloodPressure)
        }
    }

}
