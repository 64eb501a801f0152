/*
 * Builds a new KicksViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.kicks.KicksViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KicksViewModelDefinition : (Scope, ParametersHolder) -> KicksViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): KicksViewModel {
        return KicksViewModel()
    }
}
