/*
 * Koin calls this to build BirthClassViewModel; it uses the empty constructor and ignores the
 * resolving scope and any parameters.
 */
package com.norleria.business

import com.norleria.business.logic.birthclass.BirthClassViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BirthClassViewModelDefinition : (Scope, ParametersHolder) -> BirthClassViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BirthClassViewModel {
        return BirthClassViewModel()
    }
}
