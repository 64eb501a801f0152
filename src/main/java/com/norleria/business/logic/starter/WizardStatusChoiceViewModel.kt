/*
 * Routes the wizard's status choice to advanceState, passing 7 when fertile is chosen and 8 when
 * pregnant is chosen.
 */
package com.norleria.business.logic.starter

import com.norleria.business.actions.starter.WizardStatusChoiceActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.starter.WizardStatusChoiceScreen

class WizardStatusChoiceViewModel : AbsViewModel<WizardStatusChoiceScreen>(), WizardStatusChoiceActions {

    override fun fertile() {
        advanceState(7)
    }

    override fun pregnant() {
        advanceState(8)
    }

}
