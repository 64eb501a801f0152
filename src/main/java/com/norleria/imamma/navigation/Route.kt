/*
 * Defines every navigation destination as a subtype of one sealed class, each carrying a fixed
 * string key and a back-stack flag. Destinations with no data are singleton objects, while
 * destinations that need input are data classes holding a component wrapper, or a URL in one case.
 * Because the hierarchy is sealed, a `when` over a Route can be exhaustive and must cover every
 * subtype listed here. The nested objects such as Onboarding and Registration only group routes by
 * name and are not Routes themselves.
 */
package com.norleria.imamma.navigation

import com.norleria.imamma.baby.create_baby.CreateBabyWrapper
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.DevelopmentStagesCheckpointsWrapper
import com.norleria.imamma.development_checkpoints.mvi.main.DevelopmentStagesMainWrapper
import com.norleria.imamma.onboarding.baby.baby_walkthrough.BabyWalkthroughWrapper
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.BabyListWalkthroughWrapper
import com.norleria.imamma.onboarding.condition_walkthrough.ConditionWalkthroughWrapper
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.FertilitySettingsWalkthroughWrapper
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.PregnancySettingsWalkthroughWrapper
import com.norleria.imamma.onboarding.register_walkthrough.RegisterWalkthroughWrapper
import com.norleria.imamma.onboarding.starter_walkthrough.StarterWalkthroughWrapper
import com.norleria.imamma.onboarding.user_permission.UserPermissionWrapper
import com.norleria.imamma.onboarding.user_sex_walkthrough.UserSexWalkthroughWrapper
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.UserStatusSummaryWalkthroughWrapper
import com.norleria.imamma.pregnancy_to_baby.landing.PregnancyToBabyLandingWrapper
import com.norleria.imamma.registration.access.RegistrationAccessWrapper
import com.norleria.imamma.registration.contact.RegistrationContactWrapper
import com.norleria.imamma.registration.otp.RegistrationOtpWrapper
import com.norleria.imamma.registration.personal.RegistrationPersonalWrapper
import com.norleria.imamma.registration.privacy.RegistrationPrivacyWrapper
import com.norleria.imamma.videos.mvi.VideosWrapper

/**
 * addToBackStack defaults to true, and only Login and InternetBrowser pass false. The route string
 * is fixed per subtype, so it names the destination but not the data an instance carries.
 */
sealed class Route(val route: String, val addToBackStack: Boolean = true) {

    /**
     * Login is one of the two routes whose flag is false.
     */
    object Login : Route("login", false)

    object Test : Route("test")

    object Register : Route("register")

    /**
     * Onboarding extends nothing, so code holding a Route can never receive Onboarding itself,
     * only one of its nested classes. Data class equality compares componentWrapper, so two
     * StarterWalkthrough instances with different wrappers are unequal even though both report
     * "onboarding_starter_walkthrough".
     */
    object Onboarding {
        data class StarterWalkthrough(val componentWrapper: StarterWalkthroughWrapper) : Route("onboarding_starter_walkthrough")
        data class UserSexWalkthrough(val componentWrapper: UserSexWalkthroughWrapper) : Route("onboarding_user_sex_walkthrough")
        data class ConditionWalkthrough(val componentWrapper: ConditionWalkthroughWrapper) : Route("onboarding_condition_walkthrough")
        data class BabyWalkthrough(val componentWrapper: BabyWalkthroughWrapper) : Route("onboarding_baby_walkthrough")
        data class BabyListWalkthrough(val componentWrapper: BabyListWalkthroughWrapper) : Route("onboarding_baby_list_walkthrough")
        data class PregnancySettingsWalkthrough(val componentWrapper: PregnancySettingsWalkthroughWrapper) : Route("onboarding_pregnancy_settings_walkthrough")
        data class FertilitySettingsWalkthrough(val componentWrapper: FertilitySettingsWalkthroughWrapper) : Route("onboarding_fertility_settings_walkthrough")
        data class UserStatusSummaryWalkthrough(val componentWrapper: UserStatusSummaryWalkthroughWrapper) : Route("onboarding_user_status_summary_walkthrough")
        data class SystemPermission(val componentWrapper: UserPermissionWrapper) : Route("onboarding_system_permission")
        data class RegisterInvitation(val componentWrapper: RegisterWalkthroughWrapper) : Route("onboarding_register_invitation")
    }

    /**
     * Registration is a plain namespace like Onboarding, and its steps follow the same rule of a
     * fixed route string plus a wrapper.
     */
    object Registration {
        data class Personal(val componentWrapper: RegistrationPersonalWrapper) : Route("registration_personal")
        data class Access(val componentWrapper: RegistrationAccessWrapper) : Route("registration_access")
        data class Contacts(val componentWrapper: RegistrationContactWrapper): Route("registration_contacts")
        data class OTP(val componentWrapper: RegistrationOtpWrapper): Route("registration_otp")
        data class Privacy(val componentWrapper: RegistrationPrivacyWrapper): Route("registration_privacy")
    }

    object Baby {
        /**
         * Baby groups only this one route.
         */
        data class Create(val componentWrapper: CreateBabyWrapper) : Route("baby_create")
    }

    /**
     * Videos sits at the top level instead of in a namespace, but it carries a wrapper like the
     * nested routes.
     */
    data class Videos(val componentWrapper: VideosWrapper) : Route("videos")
    /**
     * Each of these objects has a single instance, so they compare by identity and carry no
     * payload.
     */
    object SplashScreen : Route("splashscreen")
    object Dashboard : Route("dashboard")
    object Profile : Route("profile")
    object TabBar : Route("tab_bar")
    object Community : Route("community")
    object Tools : Route("tools")
    object Contest : Route("contest")
    object Fitness : Route("fitness")
    object BirthingClass : Route("birthing_class")
    /**
     * This namespace mixes an object route with a data class route. BirthDate needs no input,
     * while Landing carries a wrapper.
     */
    object PregnancyToBabyWizard {

        object BirthDate : Route("pregnancy_to_baby_wizard_birth_date")

        data class Landing(val componentWrapper: PregnancyToBabyLandingWrapper) : Route("pregnancy_to_baby_wizard_landing")
    }

    object PostpartumToBaby : Route("postpartum_to_baby")
    /**
     * Every URL maps to the same "internet_browser" key. Equality still depends on url, so two
     * instances with different addresses are distinct values.
     */
    data class InternetBrowser(val url: String): Route("internet_browser", false)

    /**
     * DevelopmentStages groups two wrapper-carrying routes, Main and Checkpoints.
     */
    object DevelopmentStages {

        data class Main(val componentWrapper: DevelopmentStagesMainWrapper) : Route("development_stages_main")

        data class Checkpoints(val componentWrapper: DevelopmentStagesCheckpointsWrapper) : Route("development_stages_checkpoints")

    }

}
