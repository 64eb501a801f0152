/*
 * Koin definition lambda that makes a new FertilityToPregnancyViewModel each time it runs, without
 * injected dependencies.
 */
package com.norleria.business

import com.norleria.business.logic.status.change.FertilityToPregnancyViewModel

import org.koin.core.definition.Definition

internal val FertilityToPregnancyViewModelDefinition: Definition<FertilityToPregnancyViewModel> = {
    FertilityToPregnancyViewModel()
}
