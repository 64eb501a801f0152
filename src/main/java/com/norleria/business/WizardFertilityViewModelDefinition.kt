/*
 * Builds a new WizardFertilityViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.starter.WizardFertilityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WizardFertilityViewModelDefinition : (Scope, ParametersHolder) -> WizardFertilityViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WizardFertilityViewModel {
        return WizardFertilityViewModel()
    }
}
