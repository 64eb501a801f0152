/*
 * Koin definition lambda that builds a new PremiumCustomViewModel through its no-argument
 * constructor.
 */
package com.norleria.business

import com.norleria.business.logic.features.PremiumCustomViewModel

import org.koin.core.definition.Definition

internal val PremiumCustomViewModelDefinition: Definition<PremiumCustomViewModel> = {
    PremiumCustomViewModel()
}
