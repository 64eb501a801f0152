/*
 * Koin definition lambda that builds a DashboardViewModel through its no-argument constructor.
 */
package com.norleria.business

import com.norleria.business.logic.dashboard.DashboardViewModel

import org.koin.core.definition.Definition

internal val DashboardViewModelDefinition: Definition<DashboardViewModel> = {
    DashboardViewModel()
}
