/*
 * Creates ProfileViewModel instances for Koin's viewModel registration without resolving any
 * dependency from the scope or reading parameters.
 */
package com.norleria.business

import com.norleria.business.logic.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : (Scope, ParametersHolder) -> ProfileViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileViewModel {
        return ProfileViewModel()
    }
}
