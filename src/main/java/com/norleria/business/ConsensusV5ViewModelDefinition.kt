/*
 * Koin definition lambda that creates a ConsensusV5ViewModel and injects no dependencies.
 */
package com.norleria.business

import com.norleria.business.logic.consensus.ConsensusV5ViewModel

import org.koin.core.definition.Definition

internal val ConsensusV5ViewModelDefinition: Definition<ConsensusV5ViewModel> = {
    ConsensusV5ViewModel()
}
