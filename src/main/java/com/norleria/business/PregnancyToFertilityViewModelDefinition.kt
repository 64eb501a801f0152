/*
 * Koin definition lambda that makes a new PregnancyToFertilityViewModel each time it runs, without
 * injected dependencies.
 */
package com.norleria.business

import com.norleria.business.logic.status.change.PregnancyToFertilityViewModel

import org.koin.core.definition.Definition

internal val PregnancyToFertilityViewModelDefinition: Definition<PregnancyToFertilityViewModel> = {
    PregnancyToFertilityViewModel()
}
