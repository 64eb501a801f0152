/*
 * Welcome step of the login flow. Each resume passes an already stored user to loggedInAction,
 * which the view sets, and next advances the flow.
 */
package com.norleria.business.logic.starter

import com.norleria.business.actions.starter.LoginWelcomeActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.starter.LoginWelcomeScreen
import com.norleria.data.UserRepository
import com.norleria.models.domain.auth.User
import org.koin.core.component.inject

class LoginWelcomeViewModel : AbsViewModel<LoginWelcomeScreen>(),
    LoginWelcomeActions {

    private val userRepository by inject<UserRepository>()

    /**
     * Does nothing until the view assigns it.
     */
    var loggedInAction: (user: User) -> Unit = {}

    override fun resumed() {
        super.resumed()
        userRepository.user?.let {
            loggedInAction(it)
        }
    }

    override fun next() {
        advanceState()
    }
}
