/*
 * Builds a new PostPartumToBabyViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.baby.PostPartumToBabyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostPartumToBabyViewModelDefinition : (Scope, ParametersHolder) -> PostPartumToBabyViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PostPartumToBabyViewModel {
        return PostPartumToBabyViewModel()
    }
}
