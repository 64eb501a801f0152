/*
 * Koin definition lambda that constructs a RegistrationViewModel without resolving any other
 * bindings.
 */
package com.norleria.business

import com.norleria.business.logic.registration.RegistrationViewModel

import org.koin.core.definition.Definition

internal val RegistrationViewModelDefinition: Definition<RegistrationViewModel> = {
    RegistrationViewModel()
}
