/*
 * Adapts the register walkthrough to the navigation layer's ComponentWrapper. It keeps the manager
 * and session object, and builds the component from a new RegisterWalkthroughFactory whenever one
 * is requested.
 */
package com.norleria.imamma.onboarding.register_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.register_walkthrough.models.IMState
import com.norleria.imamma.onboarding.register_walkthrough.models.RegisterWalkthrough
import com.norleria.mvi.component.AbsComponent

class RegisterWalkthroughWrapper(
    private val appInteractorManager: AppInteractorManager,
    private val sessionObject: SessionObject
) : ComponentWrapper<
        RegisterWalkthrough.Model,
        RegisterWalkthrough.Action,
        RegisterWalkthrough.SingleEventAction,
        RegisterWalkthrough.Action,
        IMState,
        RegisterWalkthrough.SingleEventAction>() {

    /**
     * Each call builds a new factory, which resolves its repositories from Koin again, while the
     * same session object is handed to every factory.
     */
    override fun createComponent(): AbsComponent<RegisterWalkthrough.Model,
            RegisterWalkthrough.Action,
            RegisterWalkthrough.SingleEventAction,
            RegisterWalkthrough.Action,
            IMState,
            RegisterWalkthrough.SingleEventAction> =
        RegisterWalkthroughFactory(
            appInteractorManager = appInteractorManager,
            sessionObject = sessionObject
        ).createComponent()
}
