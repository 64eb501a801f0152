/*
 * Routes the welcome screen's two actions to advanceState, passing MESSAGE_LOGIN for an already
 * registered user and MESSAGE_NEW_USER for begin.
 */
package com.norleria.business.logic.starter

import com.norleria.business.actions.starter.WizardWelcomeActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.startup.NavState
import com.norleria.business.screens.starter.WizardWelcomeScreen

class WizardWelcomeViewModel : AbsViewModel<WizardWelcomeScreen>(), WizardWelcomeActions {

    override fun alreadyRegistered() {
        advanceState(NavState.MESSAGE_LOGIN)
    }

    override fun begin() {
        advanceState(NavState.MESSAGE_NEW_USER)
    }

}
