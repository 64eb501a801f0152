/*
 * Each invocation of this Koin definition constructs a new Fetus3dViewModel with no arguments,
 * disregarding the scope and parameters it is handed.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.Fetus3dViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object Fetus3dViewModelDefinition : (Scope, ParametersHolder) -> Fetus3dViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): Fetus3dViewModel {
        return Fetus3dViewModel()
    }
}
