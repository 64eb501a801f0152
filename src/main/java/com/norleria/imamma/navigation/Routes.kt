/*
 * Holds route names as compile-time string constants, grouped by feature, so screens can refer to
 * a route by name instead of repeating its literal string. Because they are const, they can also
 * be used in when branches and annotations.
 */
package com.norleria.imamma.navigation

object Routes {
    const val SplashScreen = "splashscreen"
    const val Test = "test"

    // голосования
    const val Contest = "contest"

    // СТАДИИ РАЗВИТИЯ
    const val DevelopmentStagesMain = "development_stages_main"
    const val DevelopmentStagesCheckpoints = "development_stages_checkpoints"

    /**
     * The two steps of the pregnancy-to-baby wizard: its landing screen and its birth date screen.
     */
    const val PregnancyToBabyWizardLanding = "pregnancy_to_baby_wizard_landing"
    const val PregnancyToBabyWizardBirthDate = "pregnancy_to_baby_wizard_birth_date"

    const val PostpartumToBaby = "postpartum_to_baby"
    const val BirthingClass = "birthing_class"

    // авторизация
    const val Login = "login"
    /**
     * Registration has one route per step: personal, access, privacy, OTP and contacts.
     */
    const val Register = "register"
    const val RegistrationPersonal = "registration_personal"
    const val RegistrationAccess = "registration_access"
    const val RegistrationPrivacy = "registration_privacy"
    const val RegistrationOTP = "registration_otp"
    const val RegistrationContacts = "registration_contacts"

    /**
     * Onboarding routes, from the starter walkthrough through to the system permission screen,
     * with baby creation grouped alongside them.
     */
    const val OnboardingStarterWalkthrough = "onboarding_starter_walkthrough"
    const val OnboardingRegisterInvitation = "onboarding_register_invitation"
    const val OnboardingBabyWalkthrough = "onboarding_baby_walkthrough"
    const val OnboardingConditionWalkthrough = "onboarding_condition_walkthrough"
    const val OnboardingPregnancySettingsWalkthrough = "onboarding_pregnancy_settings_walkthrough"
    const val OnboardingFertilitySettingsWalkthrough = "onboarding_fertility_settings_walkthrough"
    const val OnboardingBabyListWalkthrough = "onboarding_baby_list_walkthrough"
    const val OnboardingUserSexWalkthrough = "onboarding_user_sex_walkthrough"
    const val OnboardingUserStatusSummaryWalkthrough = "onboarding_user_status_summary_walkthrough"
    const val OnboardingSystemPermission = "onboarding_system_permission"
    const val BabyCreate = "baby_create"

    /**
     * Main-area routes, including a route for the tab bar itself.
     */
    const val Dashboard = "dashboard"
    const val Tools = "tools"
    const val Profile = "profile"
    const val TabBar = "tab_bar"
    const val Videos = "videos"
    const val Community = "community"
    const val Fitness = "fitness"

    // CommonScreen
    const val InternetBrowser = "internet_browser"
}
