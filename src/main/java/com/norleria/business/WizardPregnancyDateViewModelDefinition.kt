/*
 * Builds a new WizardPregnancyDateViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.starter.WizardPregnancyDateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WizardPregnancyDateViewModelDefinition : (Scope, ParametersHolder) -> WizardPregnancyDateViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WizardPregnancyDateViewModel {
        return WizardPregnancyDateViewModel()
    }
}
