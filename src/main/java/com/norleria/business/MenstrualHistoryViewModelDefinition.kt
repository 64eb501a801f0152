/*
 * Constructs a new MenstrualHistoryViewModel every time Koin runs this definition, without
 * resolving dependencies from the scope or reading any parameters.
 */
package com.norleria.business

import com.norleria.business.logic.fertility.MenstrualHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MenstrualHistoryViewModelDefinition : (Scope, ParametersHolder) -> MenstrualHistoryViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MenstrualHistoryViewModel {
        return MenstrualHistoryViewModel()
    }
}
