/*
 * Gives the navigation layer this step's component by building a UserSexWalkthroughFactory each
 * time one is requested.
 */
package com.norleria.imamma.onboarding.user_sex_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.user_sex_walkthrough.models.UserSexWalkthrough
import com.norleria.mvi.Stateless
import com.norleria.mvi.component.AbsComponent

class UserSexWalkthroughWrapper(
    private val appInteractorManager: AppInteractorManager
) : ComponentWrapper<Stateless, UserSexWalkthrough.Action, UserSexWalkthrough.SingleEventAction, UserSexWalkthrough.Action, SessionObject, UserSexWalkthrough.SingleEventAction>() {

    /**
     * Passing ::dispatch lets the factory's navigation callback send actions through this
     * wrapper's own dispatch. Each call builds a new factory and component.
     */
    override fun createComponent(): AbsComponent<Stateless, UserSexWalkthrough.Action, UserSexWalkthrough.SingleEventAction, UserSexWalkthrough.Action, SessionObject, UserSexWalkthrough.SingleEventAction> =
        UserSexWalkthroughFactory(
            ::dispatch,
            appInteractorManager
        ).createComponent()

}
