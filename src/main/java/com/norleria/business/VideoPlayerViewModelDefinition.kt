/*
 * Builds a new VideoPlayerViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.generic.VideoPlayerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoPlayerViewModelDefinition : (Scope, ParametersHolder) -> VideoPlayerViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VideoPlayerViewModel {
        return VideoPlayerViewModel()
    }
}
