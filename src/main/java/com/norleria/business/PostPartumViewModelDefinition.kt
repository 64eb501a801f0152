/*
 * Produces a fresh PostPartumViewModel for each Koin invocation; the scope and the parameters
 * holder it receives are ignored entirely here.
 */
package com.norleria.business

import com.norleria.business.logic.postpartum.PostPartumViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostPartumViewModelDefinition : (Scope, ParametersHolder) -> PostPartumViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PostPartumViewModel {
        return PostPartumViewModel()
    }
}
