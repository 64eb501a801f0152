/*
 * Koin definition that builds a fresh PostcardViewModel on each call, without reading the scope or
 * any passed parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.postcards.PostcardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostcardViewModelDefinition : Function2<Scope, ParametersHolder, PostcardViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PostcardViewModel {
        return PostcardViewModel()
    }
}
