/*
 * Builds a new InfoDetailViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.status.tools.info.InfoDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InfoDetailViewModelDefinition : (Scope, ParametersHolder) -> InfoDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): InfoDetailViewModel {
        return InfoDetailViewModel()
    }
}
