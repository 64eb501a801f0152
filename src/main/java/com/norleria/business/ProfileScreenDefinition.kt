/*
 * Constructs a fresh ProfileScreen every time Koin invokes this definition, taking no dependencies
 * from the scope and ignoring all parameters.
 */
package com.norleria.business

import com.norleria.business.screens.profile.ProfileScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileScreenDefinition : (Scope, ParametersHolder) -> ProfileScreen {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileScreen {
        return ProfileScreen()
    }
}
