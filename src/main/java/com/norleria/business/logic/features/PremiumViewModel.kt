/*
 * Drives the generic premium screen: login swaps in the login screen, and register replaces the
 * current screen with a personal-registration flow seeded with the user's gender and fertility
 * state from the IMC app interactor manager.
 */
package com.norleria.business.logic.features

import com.norleria.business.actions.features.PremiumActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.features.PremiumScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.imamma.IMC
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.AppSource
import com.norleria.imamma.registration.models.RegistrationObject
import org.koin.core.component.inject

class PremiumViewModel : AbsViewModel<PremiumScreen>(), PremiumActions {
    private val imc by inject<IMC>()

    override fun login() {
        replace(LoginScreen(true))
    }

    override fun register() {
        // Unlike PremiumCustomViewModel, the source is fixed at BlockedFunction rather than
        // derived from a feature type.
        val screen = NavigationScreen.Registration.Personal(
            RegistrationObject.Builder(
                imc.appInteractorManager().state().userGender,
                imc.appInteractorManager().fertilityState(),
                AppSource.BlockedFunction
            )
        )
        replace(MVIScreen(screen))
    }
}
