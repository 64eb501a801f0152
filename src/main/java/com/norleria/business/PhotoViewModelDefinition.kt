/*
 * Builds a new PhotoViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.generic.PhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhotoViewModelDefinition : (Scope, ParametersHolder) -> PhotoViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PhotoViewModel {
        return PhotoViewModel()
    }
}
