/*
 * Koin definition lambda that makes a new PregnancyDetailViewModel with no injected dependencies.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.PregnancyDetailViewModel

import org.koin.core.definition.Definition

internal val PregnancyDetailViewModelDefinition: Definition<PregnancyDetailViewModel> = {
    PregnancyDetailViewModel()
}
