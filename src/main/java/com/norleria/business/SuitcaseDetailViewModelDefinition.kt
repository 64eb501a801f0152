/*
 * Builds a new SuitcaseDetailViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.suitcase.SuitcaseDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuitcaseDetailViewModelDefinition : (Scope, ParametersHolder) -> SuitcaseDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SuitcaseDetailViewModel {
        return SuitcaseDetailViewModel()
    }
}
