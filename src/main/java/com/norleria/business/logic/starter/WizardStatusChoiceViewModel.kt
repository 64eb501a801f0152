/*
 * Routes the wizard's status choice to advanceState, passing MESSAGE_FERTILITY when fertile is
 * chosen and MESSAGE_PREGNANCY when pregnant is chosen.
 */
package com.norleria.business.logic.starter

import com.norleria.business.actions.starter.WizardStatusChoiceActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.startup.NavState
import com.norleria.business.screens.starter.WizardStatusChoiceScreen

class WizardStatusChoiceViewModel : AbsViewModel<WizardStatusChoiceScreen>(), WizardStatusChoiceActions {

    override fun fertile() {
        advanceState(NavState.MESSAGE_FERTILITY)
    }

    override fun pregnant() {
        advanceState(NavState.MESSAGE_PREGNANCY)
    }

}
