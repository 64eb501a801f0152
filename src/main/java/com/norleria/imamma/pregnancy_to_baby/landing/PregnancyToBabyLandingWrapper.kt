/*
 * Adapts the landing screen to the navigation layer's ComponentWrapper. It holds the interactor
 * manager, children and optional end date, and builds a component from them when asked.
 */
package com.norleria.imamma.pregnancy_to_baby.landing

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.pregnancy_to_baby.landing.models.IMState
import com.norleria.imamma.pregnancy_to_baby.landing.models.PregnancyToBabyLanding
import com.norleria.mvi.component.AbsComponent
import kotlinx.datetime.LocalDateTime

class PregnancyToBabyLandingWrapper(
    private val appInteractorManager: AppInteractorManager,
    private val children: List<OnboardingChild>,
    private val pregnancyEndDateTime: LocalDateTime? = null,
) : ComponentWrapper<PregnancyToBabyLanding.Model, PregnancyToBabyLanding.Action, PregnancyToBabyLanding.SingleEventAction, PregnancyToBabyLanding.Action, IMState, PregnancyToBabyLanding.SingleEventAction>() {

    override fun createComponent(): AbsComponent<PregnancyToBabyLanding.Model, PregnancyToBabyLanding.Action, PregnancyToBabyLanding.SingleEventAction, PregnancyToBabyLanding.Action, IMState, PregnancyToBabyLanding.SingleEventAction> {
        // Each call creates a new PregnancyToBabyLandingFactory, which resolves its repositories
        // from Koin, and returns that factory's component. The wrapper keeps no reference to
        // either the factory or the component.
        return PregnancyToBabyLandingFactory(appInteractorManager, children,pregnancyEndDateTime).createComponent()
    }

}
