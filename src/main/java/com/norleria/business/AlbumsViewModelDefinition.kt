/*
 * Builds a new AlbumsViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.tools.album.AlbumsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlbumsViewModelDefinition : (Scope, ParametersHolder) -> AlbumsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AlbumsViewModel {
        return AlbumsViewModel()
    }
}
