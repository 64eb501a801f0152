/*
 * Each of the three choices advances the wizard state, waits 100 ms, then opens the pregnancy date
 * screen. A PregnancyDateType tells that screen which date the user will enter: last period,
 * conception or delivery.
 */
package com.norleria.business.logic.starter

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.starter.WizardPregnancyChoiceActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.starter.WizardPregnancyChoiceScreen
import com.norleria.business.screens.starter.WizardPregnancyDateScreen
import com.norleria.models.enums.PregnancyDateType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WizardPregnancyChoiceViewModel : AbsViewModel<WizardPregnancyChoiceScreen>(), WizardPregnancyChoiceActions {

    override fun lastMenstruationDate() {
        viewModelScope.launch {
            advanceState()
            // The pause runs in viewModelScope, so clearing the view model cancels it and navigate
            // is skipped.
            delay(100)
            navigate(WizardPregnancyDateScreen(PregnancyDateType.LastPeriod))
        }
    }

    override fun conceptionDate() {
        viewModelScope.launch {
            advanceState()
            delay(100)
            navigate(WizardPregnancyDateScreen(PregnancyDateType.ConceptionDate))
        }
    }

    /**
     * An exact date here means the delivery date.
     */
    override fun exactDate() {
        viewModelScope.launch {
            advanceState()
            delay(100)
            navigate(WizardPregnancyDateScreen(PregnancyDateType.DeliveryDate))
        }
    }
}
