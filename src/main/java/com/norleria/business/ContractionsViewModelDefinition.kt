/*
 * Builds a new ContractionsViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.contractions.ContractionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContractionsViewModelDefinition : (Scope, ParametersHolder) -> ContractionsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ContractionsViewModel {
        return ContractionsViewModel()
    }
}
