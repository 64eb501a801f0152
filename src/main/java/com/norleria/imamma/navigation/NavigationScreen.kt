/*
 * Defines the closed set of destinations the app can navigate to, each a subtype of one sealed
 * base. Screens without inputs are singletons, and screens that need data are data classes whose
 * properties are the arguments handed to that destination. Plain objects such as Onboarding,
 * Registration and Baby only group related screens under a shared prefix. Because the base is
 * sealed, an exhaustive when over it must cover every screen listed here.
 */
package com.norleria.imamma.navigation

import com.norleria.core.serialization.IMSerializable
import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.development_checkpoints.models.business.Checks
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.models.UserStatusParams
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.videos.mvi.models.VideosType
import kotlinx.datetime.LocalDateTime

/**
 * Implements IMSerializable, so every destination below inherits that contract.
 */
sealed class NavigationScreen : IMSerializable {

    object Login : NavigationScreen()

    object Test : NavigationScreen()

    object Register : NavigationScreen()

    /**
     * Onboarding itself does not extend NavigationScreen, so it cannot be a navigation target;
     * only its nested members can.
     */
    object Onboarding {

        object StarterWalkthrough : NavigationScreen()

        object UserSexWalkthrough : NavigationScreen()

        /**
         * The walkthrough steps after the two opening singletons each carry a SessionObject.
         */
        data class ConditionWalkthrough(val sessionObject: SessionObject) : NavigationScreen()

        data class BabyWalkthrough(val sessionObject: SessionObject) : NavigationScreen()

        data class BabyListWalkthrough(val sessionObject: SessionObject) : NavigationScreen()

        data class PregnancySettingsWalkthrough(val sessionObject: SessionObject) : NavigationScreen()

        data class FertilitySettingsWalkthrough(val sessionObject: SessionObject) : NavigationScreen()

        /**
         * The summary step is the only onboarding screen that also carries UserStatusParams next
         * to the session.
         */
        data class UserStatusSummaryWalkthrough(val sessionObject: SessionObject, val userStatusParams: UserStatusParams) :
            NavigationScreen()

        object SystemPermission : NavigationScreen()

        data class RegisterInvitation(val sessionObject: SessionObject) : NavigationScreen()

    }

    object Registration {

        data class Personal(val registrationBuilder: RegistrationObject.Builder) : NavigationScreen()

        data class Access(val registrationBuilder: RegistrationObject.Builder) : NavigationScreen()

        data class Contacts(val registrationBuilder: RegistrationObject.Builder) : NavigationScreen()

        /**
         * OTP carries the code string in addition to the builder that is the sole argument of the
         * other registration steps.
         */
        data class OTP(val registrationBuilder: RegistrationObject.Builder, val otp: String) : NavigationScreen()

        data class Privacy(val registrationBuilder: RegistrationObject.Builder) : NavigationScreen()

    }

    object Baby {

        data class Create(val createBabyParams: CreateBabyParams) : NavigationScreen()

    }

    data class Videos(val videosType: VideosType) : NavigationScreen()

    object SplashScreen : NavigationScreen()

    object Dashboard : NavigationScreen()

    object Profile : NavigationScreen()

    object TabBar : NavigationScreen()

    object Community : NavigationScreen()

    object Tools : NavigationScreen()

    object Contest : NavigationScreen()

    object Fitness : NavigationScreen()

    object BirthingClass : NavigationScreen()

    object PregnancyToBabyWizard {

        object BirthDate : NavigationScreen()

        /**
         * pregnancyEndDateTime defaults to null, so Landing can be built from the children list
         * alone.
         */
        data class Landing(
            val children: List<OnboardingChild>,
            val pregnancyEndDateTime: LocalDateTime? = null
        ) : NavigationScreen()
    }

    object PostpartumToBaby : NavigationScreen()

    data class InternetBrowser(val url: String) : NavigationScreen()

    object DevelopmentStages {

        data class Main(val child: Child) : NavigationScreen()

        /**
         * result is a callback that takes Checks. As a data class property it takes part in
         * equals, which compares lambdas by reference, so two otherwise identical Checkpoints are
         * unequal when their callbacks differ.
         */
        data class Checkpoints(
            val checks: Checks,
            val child: Child,
            val result: (Checks) -> Unit
        ) : NavigationScreen()

    }

}
