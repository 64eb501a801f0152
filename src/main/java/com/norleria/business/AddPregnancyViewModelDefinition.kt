/*
 * Koin definition lambda that makes a new AddPregnancyViewModel each time it runs, without
 * dependencies.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.AddPregnancyViewModel

import org.koin.core.definition.Definition

internal val AddPregnancyViewModelDefinition: Definition<AddPregnancyViewModel> = {
    AddPregnancyViewModel()
}
