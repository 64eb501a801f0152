/*
 * Builds a new WizardWelcomeViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.starter.WizardWelcomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WizardWelcomeViewModelDefinition : (Scope, ParametersHolder) -> WizardWelcomeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WizardWelcomeViewModel {
        return WizardWelcomeViewModel()
    }
}
