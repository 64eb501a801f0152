/*
 * Builds a new LoaderViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.starter.LoaderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoaderViewModelDefinition : (Scope, ParametersHolder) -> LoaderViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LoaderViewModel {
        return LoaderViewModel()
    }
}
