/*
 * Drives the premium upsell screen for one feature type. On each resume, the type from the screen
 * arguments is stored and pushed to the typeChanged callback. Login replaces the screen with the
 * login screen, register builds a personal-registration screen whose source is mapped from that
 * type, and close simply goes back. typeChanged must be assigned before resume, or the type
 * reaches only the default no-op.
 */
package com.norleria.business.logic.features

import com.norleria.business.actions.features.PremiumCustomActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.features.PremiumCustomScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.imamma.IMC
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.models.enums.PremiumCustomType
import com.norleria.models.enums.RegistrationSource
import org.koin.core.component.inject

class PremiumCustomViewModel : AbsViewModel<PremiumCustomScreen>(), PremiumCustomActions {
    private var type: PremiumCustomType? = null
        set(value) {
            field = value
            // Only non-null values notify, so clearing the type stays silent.
            value?.let(typeChanged)
        }
    var typeChanged: (type: PremiumCustomType) -> Unit = {}

    private val imc: IMC by inject()

    override fun resumed() {
        super.resumed()
        // A missing argument or type leaves the previous type untouched, so register keeps using
        // it.
        arguments?.type?.let { type ->
            this.type = type
        }
    }

    override fun login() {
        replace(LoginScreen(true))
    }

    override fun register() {
        val screen = NavigationScreen.Registration.Personal(
            RegistrationObject.Builder(
                imc.appInteractorManager().state().userGender,
                imc.appInteractorManager().fertilityState(),
                sourceFromType(type)?.let(RegistrationSource::toAppSource)
            )
        )
        replace(MVIScreen(screen))
    }

    override fun close() {
        back()
    }

    /**
     * BloodPressure and MyDates both map to BlockedFunction, while BirthList and a null type give
     * null, so register then passes no source to the builder.
     */
    private fun sourceFromType(type: PremiumCustomType?) = when (type) {
        PremiumCustomType.BloodPressure -> RegistrationSource.BlockedFunction
        PremiumCustomType.Fitness -> RegistrationSource.Fitness
        PremiumCustomType.BirthList -> null
        PremiumCustomType.BirthClass -> RegistrationSource.BirthClass
        PremiumCustomType.Pharmap -> RegistrationSource.Pharmap
        PremiumCustomType.MyDates -> RegistrationSource.BlockedFunction
        PremiumCustomType.BabyDiaper -> RegistrationSource.BabyDiaper
        PremiumCustomType.BabySleep -> RegistrationSource.BabySleep
        PremiumCustomType.BabyGrowth -> RegistrationSource.BabyGrowth
        null -> null
    }
}
