/*
 * Returns a newly built QuestionDetailViewModel for each Koin call; no dependency is resolved from
 * the scope and the parameters are never read.
 */
package com.norleria.business

import com.norleria.business.logic.community.QuestionDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionDetailViewModelDefinition : (Scope, ParametersHolder) -> QuestionDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): QuestionDetailViewModel {
        return QuestionDetailViewModel()
    }
}
