/*
 * Supplies Koin with a fresh QuestionEditorViewModel whenever this definition is called,
 * constructed without arguments and independent of the scope and parameters.
 */
package com.norleria.business

import com.norleria.business.logic.community.QuestionEditorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionEditorViewModelDefinition : (Scope, ParametersHolder) -> QuestionEditorViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): QuestionEditorViewModel {
        return QuestionEditorViewModel()
    }
}
