/*
 * Constructs a fresh ToolsScreen every time Koin invokes this definition, taking no dependencies
 * from the scope and ignoring all parameters.
 */
package com.norleria.business

import com.norleria.business.screens.tools.ToolsScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToolsScreenDefinition : (Scope, ParametersHolder) -> ToolsScreen {
    override fun invoke(scope: Scope, params: ParametersHolder): ToolsScreen {
        return ToolsScreen()
    }
}
