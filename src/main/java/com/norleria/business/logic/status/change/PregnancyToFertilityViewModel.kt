/*
 * Ends the user's current pregnancy when the status changes back to fertility. On confirm it loads
 * the current pregnancy in the view model's coroutine scope, saves a finished copy, and on success
 * posts an event that resets navigation to the tabs.
 */
package com.norleria.business.logic.status.change

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.status.change.PregnancyToFertilityActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.status.change.PregnancyToFertilityScreen
import com.norleria.commons.toSeconds
import com.norleria.data.PregnancyRepository
import com.norleria.models.Events
import com.norleria.models.enums.PregnancyEndReason
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class PregnancyToFertilityViewModel : AbsViewModel<PregnancyToFertilityScreen>(), PregnancyToFertilityActions, KoinComponent {
    private val pregnancyRepository: PregnancyRepository by inject()

    override fun confirm() {
        viewModelScope.launch {
            // With no current pregnancy the coroutine just returns, so nothing is saved and no
            // event is posted.
            val currentPregnancy = pregnancyRepository.currentPregnancy
                ?: return@launch
            // Ends the current pregnancy today with an abortion as reason
            val pregnancy = currentPregnancy.copy(
                ended = true,
                endDateSeconds = LocalDate.now().toSeconds(false),
                endReason = PregnancyEndReason.Abortion
            )
            // The reset event is posted only inside the success callback, so a failed edit leaves
            // the user on this screen.
            pregnancyRepository.editPregnancy(pregnancy).success {
                eventBus.post(Events.ResetToTabs)
            }
        }
    }
}
