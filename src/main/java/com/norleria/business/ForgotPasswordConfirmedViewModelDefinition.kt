/*
 * Koin definition lambda that builds a fresh ForgotPasswordConfirmedViewModel, with no injected
 * dependencies, each time it runs.
 */
package com.norleria.business

import com.norleria.business.logic.profile.ForgotPasswordConfirmedViewModel

import org.koin.core.definition.Definition

internal val ForgotPasswordConfirmedViewModelDefinition: Definition<ForgotPasswordConfirmedViewModel> = {
    ForgotPasswordConfirmedViewModel()
}
