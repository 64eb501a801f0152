/*
 * Builds a new BloodPressureViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.tools.bloodpressure.BloodPressureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BloodPressureViewModelDefinition : (Scope, ParametersHolder) -> BloodPressureViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BloodPressureViewModel {
        return BloodPressureViewModel()
    }
}
