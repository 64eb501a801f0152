/*
 * Adapts the walkthrough to the navigation layer's ComponentWrapper. It holds the session and
 * interactor manager until the navigation layer asks for a component, then builds it through
 * Factory.
 */
package com.norleria.imamma.onboarding.fertility_settings_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.IMState
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.component.AbsComponent

class FertilitySettingsWalkthroughWrapper(
    private val sessionObject: SessionObject,
    private val appInteractorManager: AppInteractorManager
) : ComponentWrapper<
        FertilitySettingsWalkthrough.Model,
        FertilitySettingsWalkthrough.Action,
        FertilitySettingsWalkthrough.SingleEventAction,
        FertilitySettingsWalkthrough.Action,
        IMState,
        FertilitySettingsWalkthrough.SingleEventAction>() {
    /**
     * Each call builds a new Factory with the default system clock, so the component gets a fresh
     * initial state rather than one shared with earlier calls.
     */
    override fun createComponent(): AbsComponent<
            FertilitySettingsWalkthrough.Model,
            FertilitySettingsWalkthrough.Action,
            FertilitySettingsWalkthrough.SingleEventAction,
            FertilitySettingsWalkthrough.Action,
            IMState,
            FertilitySettingsWalkthrough.SingleEventAction> =
        Factory(sessionObject, appInteractorManager).createComponent()
}
