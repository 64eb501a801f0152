/*
 * Builds a new ExamsViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.exams.ExamsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExamsViewModelDefinition : (Scope, ParametersHolder) -> ExamsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ExamsViewModel {
        return ExamsViewModel()
    }
}
