/*
 * Constructs a fresh CommunityScreen every time Koin invokes this definition, taking no dependencies
 * from the scope and ignoring all parameters.
 */
package com.norleria.business

import com.norleria.business.screens.community.CommunityScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommunityScreenDefinition : (Scope, ParametersHolder) -> CommunityScreen {
    override fun invoke(scope: Scope, params: ParametersHolder): CommunityScreen {
        return CommunityScreen()
    }
}
