/*
 * Builds a new WizardPregnancyDateConfirmViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.starter.WizardPregnancyDateConfirmViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WizardPregnancyDateConfirmViewModelDefinition : (Scope, ParametersHolder) -> WizardPregnancyDateConfirmViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WizardPregnancyDateConfirmViewModel {
        return WizardPregnancyDateConfirmViewModel()
    }
}
