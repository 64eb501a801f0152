/*
 * Adapts the baby-list walkthrough to the navigation layer. It holds the session and interactor
 * manager and builds the component through BabyListWalkthroughFactory whenever one is requested.
 */
package com.norleria.imamma.onboarding.baby.babylist_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.Action
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.Model
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.SingleEventAction
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.IMState
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.component.AbsComponent

class BabyListWalkthroughWrapper(
    private val sessionObject: SessionObject,
    private val appInteractorManager: AppInteractorManager
): ComponentWrapper<Model, Action, SingleEventAction, Action, IMState, SingleEventAction>() {

    /**
     * Passes its own dispatch as a function reference, so actions sent from the factory's
     * navigation callbacks reach this wrapper. Each call builds a new factory and a new component.
     */
    override fun createComponent(): AbsComponent<Model, Action, SingleEventAction, Action, IMState, SingleEventAction> {
        return BabyListWalkthroughFactory(
            ::dispatch,
            sessionObject,
            appInteractorManager
        ).createComponent()
    }
}
