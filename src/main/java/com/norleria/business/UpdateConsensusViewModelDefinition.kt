/*
 * Factory for the UpdateConsensusViewModel used by businessModule; it builds the view model with
 * no arguments and ignores both the scope and the injection parameters.
 */
package com.norleria.business

import com.norleria.business.logic.profile.UpdateConsensusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateConsensusViewModelDefinition : (Scope, ParametersHolder) -> UpdateConsensusViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateConsensusViewModel {
        return UpdateConsensusViewModel()
    }
}
