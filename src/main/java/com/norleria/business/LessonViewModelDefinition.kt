/*
 * Creates LessonViewModel instances with no constructor arguments, so parameters passed at
 * injection time are dropped.
 */
package com.norleria.business

import com.norleria.business.logic.birthclass.LessonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LessonViewModelDefinition : (Scope, ParametersHolder) -> LessonViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LessonViewModel {
        return LessonViewModel()
    }
}
