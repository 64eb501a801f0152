/*
 * Produces a new MedicLandingViewModel whenever Koin creates one, using its empty constructor, so
 * neither the scope nor the parameters influence it.
 */
package com.norleria.business

import com.norleria.business.logic.medic.MedicLandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MedicLandingViewModelDefinition : (Scope, ParametersHolder) -> MedicLandingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MedicLandingViewModel {
        return MedicLandingViewModel()
    }
}
