/*
 * Builds a new MVIViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.mvi.MVIViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MVIViewModelDefinition : (Scope, ParametersHolder) -> MVIViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MVIViewModel {
        return MVIViewModel()
    }
}
