/*
 * Koin definition lambda that makes a new PregnancyHistoryViewModel with no injected dependencies.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.PregnancyHistoryViewModel

import org.koin.core.definition.Definition

internal val PregnancyHistoryViewModelDefinition: Definition<PregnancyHistoryViewModel> = {
    PregnancyHistoryViewModel()
}
