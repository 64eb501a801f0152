/*
 * Returns a new WeekInfoViewModel whenever this Koin definition is invoked; it reads nothing from
 * the scope or the parameters holder.
 */
package com.norleria.business

import com.norleria.business.logic.status.WeekInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeekInfoViewModelDefinition : (Scope, ParametersHolder) -> WeekInfoViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WeekInfoViewModel {
        return WeekInfoViewModel()
    }
}
