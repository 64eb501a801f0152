/*
 * Builds a new ContractionsDetailViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.contractions.ContractionsDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContractionsDetailViewModelDefinition : (Scope, ParametersHolder) -> ContractionsDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ContractionsDetailViewModel {
        return ContractionsDetailViewModel()
    }
}
