/*
 * Builds a new WizardPregnancyChoiceViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.starter.WizardPregnancyChoiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WizardPregnancyChoiceViewModelDefinition : (Scope, ParametersHolder) -> WizardPregnancyChoiceViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WizardPregnancyChoiceViewModel {
        return WizardPregnancyChoiceViewModel()
    }
}
