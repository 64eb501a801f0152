/*
 * Builds a new ConfirmEmailViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.contest.logic.ConfirmEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmEmailViewModelDefinition : (Scope, ParametersHolder) -> ConfirmEmailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmEmailViewModel {
        return ConfirmEmailViewModel()
    }
}
