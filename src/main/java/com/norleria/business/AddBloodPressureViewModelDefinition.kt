/*
 * Builds a new AddBloodPressureViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.tools.bloodpressure.AddBloodPressureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddBloodPressureViewModelDefinition : (Scope, ParametersHolder) -> AddBloodPressureViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddBloodPressureViewModel {
        return AddBloodPressureViewModel()
    }
}
