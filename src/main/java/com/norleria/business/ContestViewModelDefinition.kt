/*
 * Builds a new ContestViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.ContestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContestViewModelDefinition : (Scope, ParametersHolder) -> ContestViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ContestViewModel {
        return ContestViewModel()
    }
}
