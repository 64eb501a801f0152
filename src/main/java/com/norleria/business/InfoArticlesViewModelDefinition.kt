/*
 * Builds a new InfoArticlesViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.status.tools.info.InfoArticlesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InfoArticlesViewModelDefinition : (Scope, ParametersHolder) -> InfoArticlesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): InfoArticlesViewModel {
        return InfoArticlesViewModel()
    }
}
