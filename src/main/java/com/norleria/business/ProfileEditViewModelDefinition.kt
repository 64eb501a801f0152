/*
 * Constructs a fresh ProfileEditViewModel when Koin asks for one; arguments passed through
 * parametersOf are discarded because the constructor takes none.
 */
package com.norleria.business

import com.norleria.business.logic.profile.ProfileEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileEditViewModelDefinition : (Scope, ParametersHolder) -> ProfileEditViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileEditViewModel {
        return ProfileEditViewModel()
    }
}
