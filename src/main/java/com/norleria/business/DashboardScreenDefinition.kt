/*
 * Constructs a fresh DashboardScreen every time Koin invokes this definition, taking no
 * dependencies from the scope and ignoring all parameters.
 */
package com.norleria.business

import com.norleria.business.screens.dashboard.DashboardScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardScreenDefinition : (Scope, ParametersHolder) -> DashboardScreen {
    override fun invoke(scope: Scope, params: ParametersHolder): DashboardScreen {
        return DashboardScreen()
    }
}
