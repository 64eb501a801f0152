/*
 * Every call returns a fresh FetusSizeViewModel built with no arguments, so the Koin scope and
 * parameters holder passed in are ignored.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.FetusSizeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetusSizeViewModelDefinition : (Scope, ParametersHolder) -> FetusSizeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FetusSizeViewModel {
        return FetusSizeViewModel()
    }
}
