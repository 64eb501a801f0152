/*
 * Builds a fresh AddEventViewModel each time Koin invokes this definition; the scope and
 * parameters passed in are never read, so it takes no arguments.
 */
package com.norleria.business

import com.norleria.business.logic.event.AddEventViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddEventViewModelDefinition : (Scope, ParametersHolder) -> AddEventViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddEventViewModel {
        return AddEventViewModel()
    }
}
