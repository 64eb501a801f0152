/*
 * Builds a new AlbumViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.tools.album.AlbumViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlbumViewModelDefinition : (Scope, ParametersHolder) -> AlbumViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AlbumViewModel {
        return AlbumViewModel()
    }
}
