/*
 * Builds a new WizardStatusChoiceViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.starter.WizardStatusChoiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WizardStatusChoiceViewModelDefinition : (Scope, ParametersHolder) -> WizardStatusChoiceViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WizardStatusChoiceViewModel {
        return WizardStatusChoiceViewModel()
    }
}
