/*
 * Routes the welcome screen's two actions to advanceState, passing 2 for an already registered
 * user and 6 for begin.
 */
package com.norleria.business.logic.starter

import com.norleria.business.actions.starter.WizardWelcomeActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.starter.WizardWelcomeScreen

class WizardWelcomeViewModel : AbsViewModel<WizardWelcomeScreen>(), WizardWelcomeActions {

    override fun alreadyRegistered() {
        advanceState(2)
    }

    override fun begin() {
        advanceState(6)
    }

}
