/*
 * Builds a new LoginWelcomeViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.starter.LoginWelcomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginWelcomeViewModelDefinition : (Scope, ParametersHolder) -> LoginWelcomeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginWelcomeViewModel {
        return LoginWelcomeViewModel()
    }
}
