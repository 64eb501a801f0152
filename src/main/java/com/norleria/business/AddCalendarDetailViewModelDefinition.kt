/*
 * Returns a newly constructed AddCalendarDetailViewModel on each invocation, with the Koin scope
 * and the parameters holder left unused, so callers cannot customise it.
 */
package com.norleria.business

import com.norleria.business.logic.detail.AddCalendarDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddCalendarDetailViewModelDefinition : (Scope, ParametersHolder) -> AddCalendarDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddCalendarDetailViewModel {
        return AddCalendarDetailViewModel()
    }
}
