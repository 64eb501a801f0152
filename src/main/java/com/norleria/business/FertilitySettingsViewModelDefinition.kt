/*
 * Supplies a Koin definition producing a fresh FertilitySettingsViewModel per invocation; it needs
 * nothing from the scope and reads no passed parameters.
 */
package com.norleria.business

import com.norleria.business.logic.fertility.FertilitySettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FertilitySettingsViewModelDefinition : (Scope, ParametersHolder) -> FertilitySettingsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FertilitySettingsViewModel {
        return FertilitySettingsViewModel()
    }
}
