/*
 * Koin gets a new PostPartumSettingsViewModel from every call to this definition, built with no
 * constructor arguments and without touching scope or parameters.
 */
package com.norleria.business

import com.norleria.business.logic.postpartum.PostPartumSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostPartumSettingsViewModelDefinition : (Scope, ParametersHolder) -> PostPartumSettingsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PostPartumSettingsViewModel {
        return PostPartumSettingsViewModel()
    }
}
