/*
 * Produces a new ToolsViewModel on each Koin invocation, drawing nothing from the scope and
 * ignoring whatever parameters are supplied to it.
 */
package com.norleria.business

import com.norleria.business.logic.tools.ToolsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToolsViewModelDefinition : (Scope, ParametersHolder) -> ToolsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ToolsViewModel {
        return ToolsViewModel()
    }
}
