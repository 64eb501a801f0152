/*
 * Plugs the walkthrough into ComponentWrapper. It keeps the session object and interactor manager
 * and hands them to Factory whenever a component is requested.
 */
package com.norleria.imamma.onboarding.pregnancy_settings_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.IMState
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.PregnancySettingsWalkthrough
import com.norleria.mvi.component.AbsComponent

class PregnancySettingsWalkthroughWrapper(
    private val sessionObject: SessionObject,
    private val appInteractorManager: AppInteractorManager,
) : ComponentWrapper<
        PregnancySettingsWalkthrough.Model,
        PregnancySettingsWalkthrough.Action,
        PregnancySettingsWalkthrough.SingleEventAction,
        PregnancySettingsWalkthrough.Action,
        IMState,
        PregnancySettingsWalkthrough.SingleEventAction
        >() {

    override fun createComponent(): AbsComponent<
            PregnancySettingsWalkthrough.Model,
            PregnancySettingsWalkthrough.Action,
            PregnancySettingsWalkthrough.SingleEventAction,
            PregnancySettingsWalkthrough.Action,
            IMState,
            PregnancySettingsWalkthrough.SingleEventAction
            > {
        // Each call builds a new Factory with the default system clock, so every component created
        // here begins from a fresh initial state.
        return Factory(sessionObject, appInteractorManager).createComponent()
    }
}
