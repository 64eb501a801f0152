/*
 * Builds a new BloodPressureHistoryViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.tools.bloodpressure.BloodPressureHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BloodPressureHistoryViewModelDefinition : (Scope, ParametersHolder) -> BloodPressureHistoryViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BloodPressureHistoryViewModel {
        return BloodPressureHistoryViewModel()
    }
}
