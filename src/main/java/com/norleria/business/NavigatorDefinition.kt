/*
 * Builds the shared Navigator as an AndroidNavigator, whose constructor argument Koin resolves
 * from the scope by its inferred type.
 */
package com.norleria.business

import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigatorDefinition : (Scope, ParametersHolder) -> Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): Navigator {
        return AndroidNavigator(scope.get())
    }
}
