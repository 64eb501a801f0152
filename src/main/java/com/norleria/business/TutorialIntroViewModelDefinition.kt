/*
 * Builds a new TutorialIntroViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.tutorial.TutorialIntroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TutorialIntroViewModelDefinition : (Scope, ParametersHolder) -> TutorialIntroViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TutorialIntroViewModel {
        return TutorialIntroViewModel()
    }
}
