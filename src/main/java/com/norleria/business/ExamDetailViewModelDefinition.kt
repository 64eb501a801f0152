/*
 * Builds a new ExamDetailViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.exams.ExamDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExamDetailViewModelDefinition : (Scope, ParametersHolder) -> ExamDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ExamDetailViewModel {
        return ExamDetailViewModel()
    }
}
