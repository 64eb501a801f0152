/*
 * Exposes the baby walkthrough as a navigable component. It holds the session and the app
 * interactor manager, and it builds the MVI component through BabyWalkthroughFactory when asked.
 */
package com.norleria.imamma.onboarding.baby.baby_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.Action
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.Stateless
import com.norleria.mvi.component.AbsComponent

class BabyWalkthroughWrapper(
    private val sessionObject: SessionObject,
    private val appInteractorManager: AppInteractorManager,
) : ComponentWrapper<
    Stateless,
    Action,
    BabyWalkthrough.SingleEventAction,
    Action,
    SessionObject,
    BabyWalkthrough.SingleEventAction,
>() {
    /**
     * Hands its own dispatch to the factory as a function reference, so the creation callback
     * sends Back and BabyCreated through this wrapper.
     */
    override fun createComponent(): AbsComponent<
        Stateless,
        Action,
        BabyWalkthrough.SingleEventAction,
        Action,
        SessionObject,
        BabyWalkthrough.SingleEventAction,
    > = BabyWalkthroughFactory(this::dispatch, sessionObject, appInteractorManager).createComponent()
}
