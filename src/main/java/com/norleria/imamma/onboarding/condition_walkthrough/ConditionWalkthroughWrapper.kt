/*
 * Hosts the condition walkthrough for navigation by holding the session and interactor manager.
 * When asked for a component, it builds a factory and passes its own dispatch, so callbacks from
 * other screens reach this component.
 */
package com.norleria.imamma.onboarding.condition_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.onboarding.condition_walkthrough.models.ConditionWalkthrough
import com.norleria.imamma.onboarding.condition_walkthrough.models.IMState
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.component.AbsComponent

class ConditionWalkthroughWrapper(
    private val sessionObject: SessionObject,
    private val appInteractorManager: AppInteractorManager
) : ComponentWrapper<ConditionWalkthrough.Model, ConditionWalkthrough.Action, ConditionWalkthrough.SingleEventAction, ConditionWalkthrough.Action, IMState, ConditionWalkthrough.SingleEventAction>() {

    /**
     * Each call creates a new factory whose initial state copies the session held here, so a
     * rebuilt component starts with the confirmation closed.
     */
    override fun createComponent(): AbsComponent<ConditionWalkthrough.Model, ConditionWalkthrough.Action, ConditionWalkthrough.SingleEventAction, ConditionWalkthrough.Action, IMState, ConditionWalkthrough.SingleEventAction> =
        ConditionWalkthroughFactory(this::dispatch, sessionObject, appInteractorManager).createComponent()
}
