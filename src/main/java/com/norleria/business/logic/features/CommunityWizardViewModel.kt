/*
 * Routes community wizard choices into advanceState: skip advances with MESSAGE_SKIP at once, while
 * login (MESSAGE_LOGIN) and register (MESSAGE_REGISTER) first wait on a 200 ms delayMillis.
 */
package com.norleria.business.logic.features

import com.norleria.business.actions.features.CommunityWizardActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.startup.NavState
import com.norleria.business.screens.features.CommunityWizardScreen
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.delayMillis
import org.koin.core.component.inject

class CommunityWizardViewModel : AbsViewModel<CommunityWizardScreen>(), CommunityWizardActions {
    var lastPosition = 0
    private val preferences by inject<Preferences>()

    override fun skip() {
        advanceState(NavState.MESSAGE_SKIP)
    }

    override fun login() {
        delayMillis(200L) {
            advanceState(NavState.MESSAGE_LOGIN)
        }
    }

    override fun register() {
        delayMillis(200L) {
            advanceState(NavState.MESSAGE_REGISTER)
        }
    }

    /**
     * True only when a non-blank email is stored under the auth key; a missing entry falls back to
     * the empty default and so yields false.
     */
    override fun credentials() = preferences.get(
        "im_prefs_auth_email",
        ""
    ).isNotBlank()
}
