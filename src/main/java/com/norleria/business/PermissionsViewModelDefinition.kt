/*
 * Koin definition lambda that creates a PermissionsViewModel and resolves no other bindings.
 */
package com.norleria.business

import com.norleria.business.logic.starter.PermissionsViewModel

import org.koin.core.definition.Definition

internal val PermissionsViewModelDefinition: Definition<PermissionsViewModel> = {
    PermissionsViewModel()
}
