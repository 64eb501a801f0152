/*
 * Builds a new AddAlbumPhotoViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.tools.album.AddAlbumPhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddAlbumPhotoViewModelDefinition : (Scope, ParametersHolder) -> AddAlbumPhotoViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddAlbumPhotoViewModel {
        return AddAlbumPhotoViewModel()
    }
}
