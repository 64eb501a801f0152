/*
 * Builds a new CommunityViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.community.CommunityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommunityViewModelDefinition : (Scope, ParametersHolder) -> CommunityViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CommunityViewModel {
        return CommunityViewModel()
    }
}
