/*
 * Builds a new AppUpdateViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.appupdate.logic.AppUpdateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppUpdateViewModelDefinition : (Scope, ParametersHolder) -> AppUpdateViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AppUpdateViewModel {
        return AppUpdateViewModel()
    }
}
