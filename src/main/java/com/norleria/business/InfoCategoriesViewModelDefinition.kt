/*
 * Builds a new InfoCategoriesViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.status.tools.info.InfoCategoriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InfoCategoriesViewModelDefinition : (Scope, ParametersHolder) -> InfoCategoriesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): InfoCategoriesViewModel {
        return InfoCategoriesViewModel()
    }
}
