/*
 * Koin definition lambda that creates a ConsensusViewModel and injects no dependencies.
 */
package com.norleria.business

import com.norleria.business.logic.starter.ConsensusViewModel

import org.koin.core.definition.Definition

internal val ConsensusViewModelDefinition: Definition<ConsensusViewModel> = {
    ConsensusViewModel()
}
