/*
 * Builds a new ExtractionInfoViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.contest.ExtractionInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExtractionInfoViewModelDefinition : (Scope, ParametersHolder) -> ExtractionInfoViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ExtractionInfoViewModel {
        return ExtractionInfoViewModel()
    }
}
