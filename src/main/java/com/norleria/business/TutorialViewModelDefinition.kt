/*
 * Builds a new TutorialViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.tutorial.TutorialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TutorialViewModelDefinition : (Scope, ParametersHolder) -> TutorialViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TutorialViewModel {
        return TutorialViewModel()
    }
}
