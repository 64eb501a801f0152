/*
 * Lets navigation create the starter walkthrough component. Each createComponent call builds a
 * fresh Factory with the stored AppInteractorManager and returns the component that Factory makes.
 * The model, action, single event and state type arguments match the ones Factory declares, so the
 * component it returns fits the type the wrapper expects.
 */
package com.norleria.imamma.onboarding.starter_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.onboarding.starter_walkthrough.models.IMState
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.Action
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.Model
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.SingleEventAction
import com.norleria.mvi.component.AbsComponent

class StarterWalkthroughWrapper(private val appInteractorManager: AppInteractorManager): ComponentWrapper<Model, Action, SingleEventAction, Action, IMState, SingleEventAction>() {
    override fun createComponent(): AbsComponent<
            Model, Action, SingleEventAction, Action, IMState, SingleEventAction> = Factory(appInteractorManager).createComponent()
}
