/*
 * Koin definition lambda that constructs a BabyTextsViewModel and injects nothing from the
 * container.
 */
package com.norleria.business

import com.norleria.business.logic.baby.BabyTextsViewModel

import org.koin.core.definition.Definition

internal val BabyTextsViewModelDefinition: Definition<BabyTextsViewModel> = {
    BabyTextsViewModel()
}
