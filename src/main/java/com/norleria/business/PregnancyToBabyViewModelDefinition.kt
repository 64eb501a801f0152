/*
 * Builds a new PregnancyToBabyViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.baby.PregnancyToBabyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PregnancyToBabyViewModelDefinition : (Scope, ParametersHolder) -> PregnancyToBabyViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PregnancyToBabyViewModel {
        return PregnancyToBabyViewModel()
    }
}
