/*
 * Builds a new YouTubeViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.fitness.YouTubeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YouTubeViewModelDefinition : (Scope, ParametersHolder) -> YouTubeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): YouTubeViewModel {
        return YouTubeViewModel()
    }
}
