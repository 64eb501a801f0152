/*
 * Builds a new KicksDetailViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.kicks.KicksDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KicksDetailViewModelDefinition : (Scope, ParametersHolder) -> KicksDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): KicksDetailViewModel {
        return KicksDetailViewModel()
    }
}
