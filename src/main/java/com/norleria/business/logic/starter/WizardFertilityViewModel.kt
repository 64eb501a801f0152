/*
 * Stores the wizard's fertility inputs: the last menstruation date, cycle length and flow length.
 * On confirm, it turns the date into epoch seconds, builds a period from it and stores that
 * period. The two durations are written only in the success callback of addPeriod.
 */
package com.norleria.business.logic.starter

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.starter.WizardFertilityActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.starter.WizardFertilityScreen
import com.norleria.commons.toSeconds
import com.norleria.data.AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS
import com.norleria.data.AVERAGE_PERIOD_DURATION_DAYS
import com.norleria.data.FertilityRepository
import com.norleria.data.ModelProvider
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class WizardFertilityViewModel : AbsViewModel<WizardFertilityScreen>(), WizardFertilityActions {

    /**
     * While null, confirm does nothing, not even advance the wizard.
     */
    var lastMenstruation: LocalDate? = null
    /**
     * The defaults 28 and 5 are saved unless changed before confirm.
     */
    var periodDurationDays: Int = AVERAGE_PERIOD_DURATION_DAYS
    var menstrualFlowDurationDays: Int = AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS

    private val fertilityRepository: FertilityRepository by inject()

    override fun confirm() {
        viewModelScope.launch {
            val lastMenstruationDate = lastMenstruation ?: return@launch

            val lastMenstruationEpochSeconds = lastMenstruationDate.toSeconds(false)
            val period = ModelProvider.period(lastMenstruationEpochSeconds)

            fertilityRepository.addPeriod(period).success {
                fertilityRepository.periodDuration = periodDurationDays
                fertilityRepository.menstrualPhaseDuration = menstrualFlowDurationDays
            }

            // Runs once addPeriod has returned, whatever its outcome.
            advanceState()
        }
    }
}
