/*
 * Koin definition lambda that creates a PremiumViewModel and resolves no other bindings.
 */
package com.norleria.business

import com.norleria.business.logic.features.PremiumViewModel

import org.koin.core.definition.Definition

internal val PremiumViewModelDefinition: Definition<PremiumViewModel> = {
    PremiumViewModel()
}
