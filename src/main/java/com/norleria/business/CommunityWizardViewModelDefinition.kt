/*
 * Builds a new CommunityWizardViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.features.CommunityWizardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommunityWizardViewModelDefinition : (Scope, ParametersHolder) -> CommunityWizardViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CommunityWizardViewModel {
        return CommunityWizardViewModel()
    }
}
