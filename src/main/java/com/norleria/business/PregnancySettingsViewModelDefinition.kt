/*
 * Koin definition lambda that makes a new PregnancySettingsViewModel each time it runs, with no
 * injected dependencies.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.PregnancySettingsViewModel

import org.koin.core.definition.Definition

internal val PregnancySettingsViewModelDefinition: Definition<PregnancySettingsViewModel> = {
    PregnancySettingsViewModel()
}
