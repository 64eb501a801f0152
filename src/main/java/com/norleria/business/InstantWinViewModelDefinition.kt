/*
 * Builds a new InstantWinViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.contest.InstantWinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InstantWinViewModelDefinition : (Scope, ParametersHolder) -> InstantWinViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): InstantWinViewModel {
        return InstantWinViewModel()
    }
}
