/*
 * Builds a new SecondHandProductsViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.secondhand.SecondHandProductsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecondHandProductsViewModelDefinition : (Scope, ParametersHolder) -> SecondHandProductsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SecondHandProductsViewModel {
        return SecondHandProductsViewModel()
    }
}
