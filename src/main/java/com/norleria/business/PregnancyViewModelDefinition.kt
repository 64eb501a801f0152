/*
 * Koin definition lambda that makes a PregnancyViewModel with no injected dependencies.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.PregnancyViewModel

import org.koin.core.definition.Definition

internal val PregnancyViewModelDefinition: Definition<PregnancyViewModel> = {
    PregnancyViewModel()
}
