/*
 * Turns navigation requests into routes in two ways: a class-level mapping from each
 * NavigationScreen subtype to its matching Route subtype, and an instance-level mapping that
 * builds the Route itself. For screens that carry data, the instance mapping builds a wrapper from
 * the screen's payload plus the dependencies held by the builder, and places that wrapper inside
 * the Route. AppInteractorManager goes to every wrapper. The videos and development-stages
 * repositories go only to the screens that use them. The two mappings must be kept in step by
 * hand, because they fail in different ways when a screen is missing.
 */
package com.norleria.imamma.navigation

import com.norleria.imamma.baby.create_baby.CreateBabyWrapper
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.DevelopmentStagesCheckpointsWrapper
import com.norleria.imamma.development_checkpoints.mvi.main.DevelopmentStagesMainWrapper
import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import com.norleria.imamma.global_state.AppInteractorManager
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
import com.norleria.imamma.videos.repository.VideosRepository
import kotlin.reflect.KClass

/**
 * Holds the three dependencies for its whole lifetime. Every call to screenToRoute constructs
 * fresh wrapper instances around them, so wrappers from earlier calls are never reused.
 */
class NavigationBuilder(
    private val appInteractorManager: AppInteractorManager,
    private val videosRepository: VideosRepository,
    private val developmentStagesRepository: DevelopmentStagesRepository,
) {

    /**
     * Matches by KClass equality, so only the exact listed class is accepted. A subclass of a
     * listed screen, or any screen not listed here, falls through to the else branch. That branch
     * throws IllegalArgumentException naming the class, so a missing entry only shows up at
     * runtime. For example, NavigationScreen.Videos::class yields Route.Videos::class whether or
     * not the screen carries data.
     */
    fun screenClassToRouteClass(navigationScreenClass: KClass<out NavigationScreen>): KClass<out Route> =
        when (navigationScreenClass) {
            // Top-level screens map straight across to the Route class of the same name.
            NavigationScreen.Login::class -> Route.Login::class
            NavigationScreen.Test::class -> Route.Test::class
            NavigationScreen.Register::class -> Route.Register::class

            // Onboarding
            NavigationScreen.Onboarding.StarterWalkthrough::class -> Route.Onboarding.StarterWalkthrough::class
            // Onboarding entries list classes only, so screens matched by type in screenToRoute
            // appear here just like singleton screens.
            NavigationScreen.Onboarding.UserSexWalkthrough::class -> Route.Onboarding.UserSexWalkthrough::class
            NavigationScreen.Onboarding.ConditionWalkthrough::class -> Route.Onboarding.ConditionWalkthrough::class
            NavigationScreen.Onboarding.BabyWalkthrough::class -> Route.Onboarding.BabyWalkthrough::class
            NavigationScreen.Onboarding.BabyListWalkthrough::class -> Route.Onboarding.BabyListWalkthrough::class
            NavigationScreen.Onboarding.PregnancySettingsWalkthrough::class -> Route.Onboarding.PregnancySettingsWalkthrough::class
            NavigationScreen.Onboarding.FertilitySettingsWalkthrough::class -> Route.Onboarding.FertilitySettingsWalkthrough::class
            NavigationScreen.Onboarding.UserStatusSummaryWalkthrough::class -> Route.Onboarding.UserStatusSummaryWalkthrough::class
            // The Route class keeps the SystemPermission name, although screenToRoute fills it
            // with a UserPermissionWrapper.
            NavigationScreen.Onboarding.SystemPermission::class -> Route.Onboarding.SystemPermission::class
            NavigationScreen.Onboarding.RegisterInvitation::class -> Route.Onboarding.RegisterInvitation::class

            // Registration
            NavigationScreen.Registration.Personal::class -> Route.Registration.Personal::class
            NavigationScreen.Registration.Access::class -> Route.Registration.Access::class
            NavigationScreen.Registration.Contacts::class -> Route.Registration.Contacts::class
            // Each registration step maps to its own Route class, even though all of them share a
            // registrationBuilder in screenToRoute.
            NavigationScreen.Registration.OTP::class -> Route.Registration.OTP::class
            NavigationScreen.Registration.Privacy::class -> Route.Registration.Privacy::class

            // Baby
            NavigationScreen.Baby.Create::class -> Route.Baby.Create::class

            // Videos
            NavigationScreen.Videos::class -> Route.Videos::class

            // Entries from here on cover screens whose routes are either singletons or hold a
            // wrapper. The class mapping treats both kinds the same way.
            NavigationScreen.SplashScreen::class -> Route.SplashScreen::class
            NavigationScreen.Dashboard::class -> Route.Dashboard::class
            NavigationScreen.Profile::class -> Route.Profile::class
            NavigationScreen.TabBar::class -> Route.TabBar::class
            NavigationScreen.Community::class -> Route.Community::class
            NavigationScreen.Tools::class -> Route.Tools::class
            NavigationScreen.Contest::class -> Route.Contest::class
            NavigationScreen.Fitness::class -> Route.Fitness::class
            NavigationScreen.BirthingClass::class -> Route.BirthingClass::class
            // BirthDate and Landing are separate entries, although screenToRoute treats BirthDate
            // as a singleton and Landing as a screen carrying data.
            NavigationScreen.PregnancyToBabyWizard.BirthDate::class -> Route.PregnancyToBabyWizard.BirthDate::class
            NavigationScreen.PregnancyToBabyWizard.Landing::class -> Route.PregnancyToBabyWizard.Landing::class
            NavigationScreen.InternetBrowser::class -> Route.InternetBrowser::class
            NavigationScreen.DevelopmentStages.Main::class -> Route.DevelopmentStages.Main::class
            NavigationScreen.DevelopmentStages.Checkpoints::class -> Route.DevelopmentStages.Checkpoints::class

            // PostpartumToBaby sits at the end, just before the throwing fallback, so any new
            // screen must be added above the else.
            NavigationScreen.PostpartumToBaby::class -> Route.PostpartumToBaby::class

            else -> throw IllegalArgumentException("cannot map $navigationScreenClass to any existing Route.")
        }

    /**
     * Branches without "is" compare the screen for equality with a singleton screen. Branches with
     * "is" check the type and smart-cast it, which lets the branch read fields such as
     * sessionObject. There is no else branch, so this expression only compiles while it covers
     * every NavigationScreen subtype. Adding a screen therefore forces a branch here, but not in
     * screenClassToRouteClass.
     */
    fun screenToRoute(navigationScreen: NavigationScreen): Route =
        when (navigationScreen) {
            // Screens without a payload map to Route singletons with no wrapper.
            NavigationScreen.Login -> Route.Login
            NavigationScreen.Test -> Route.Test
            NavigationScreen.Register -> Route.Register

            // Onboarding
            NavigationScreen.Onboarding.StarterWalkthrough -> {
                // Only appInteractorManager is needed, because this screen is matched as a
                // singleton and has no session data to pass.
                Route.Onboarding.StarterWalkthrough(
                    StarterWalkthroughWrapper(appInteractorManager),
                )
            }
            // Same shape as StarterWalkthrough: a wrapper built from appInteractorManager alone.
            NavigationScreen.Onboarding.UserSexWalkthrough -> {
                Route.Onboarding.UserSexWalkthrough(
                    UserSexWalkthroughWrapper(appInteractorManager),
                )
            }
            is NavigationScreen.Onboarding.ConditionWalkthrough -> {
                // The screen's sessionObject is passed as the first argument and the shared
                // manager as the second. The Baby, BabyList, PregnancySettings and
                // FertilitySettings branches below follow the same order.
                Route.Onboarding.ConditionWalkthrough(
                    ConditionWalkthroughWrapper(navigationScreen.sessionObject, appInteractorManager),
                )
            }
            is NavigationScreen.Onboarding.BabyWalkthrough -> {
                Route.Onboarding.BabyWalkthrough(
                    BabyWalkthroughWrapper(navigationScreen.sessionObject, appInteractorManager),
                )
            }
            is NavigationScreen.Onboarding.BabyListWalkthrough -> {
                Route.Onboarding.BabyListWalkthrough(
                    BabyListWalkthroughWrapper(navigationScreen.sessionObject, appInteractorManager),
                )
            }
            is NavigationScreen.Onboarding.PregnancySettingsWalkthrough -> {
                Route.Onboarding.PregnancySettingsWalkthrough(
                    PregnancySettingsWalkthroughWrapper(navigationScreen.sessionObject, appInteractorManager),
                )
            }
            is NavigationScreen.Onboarding.FertilitySettingsWalkthrough -> {
                Route.Onboarding.FertilitySettingsWalkthrough(
                    FertilitySettingsWalkthroughWrapper(navigationScreen.sessionObject, appInteractorManager),
                )
            }
            is NavigationScreen.Onboarding.UserStatusSummaryWalkthrough -> {
                // This wrapper also receives userStatusParams from the screen, placed between
                // sessionObject and the manager.
                Route.Onboarding.UserStatusSummaryWalkthrough(
                    UserStatusSummaryWalkthroughWrapper(navigationScreen.sessionObject, navigationScreen.userStatusParams, appInteractorManager),
                )
            }
            NavigationScreen.Onboarding.SystemPermission -> {
                // The screen name and Route name say SystemPermission, but the wrapper built for
                // it is UserPermissionWrapper, using the manager alone.
                Route.Onboarding.SystemPermission(
                    UserPermissionWrapper(appInteractorManager),
                )
            }
            is NavigationScreen.Onboarding.RegisterInvitation -> {
                // The argument order is reversed here, with the manager first and then
                // sessionObject, unlike the other onboarding wrappers.
                Route.Onboarding.RegisterInvitation(
                    RegisterWalkthroughWrapper(appInteractorManager, navigationScreen.sessionObject),
                )
            }

            // Registration
            is NavigationScreen.Registration.Personal -> {
                // Every registration step receives the registrationBuilder carried by its screen,
                // so each step's wrapper works on whatever builder the previous navigation
                // supplied.
                Route.Registration.Personal(
                    RegistrationPersonalWrapper(navigationScreen.registrationBuilder, appInteractorManager),
                )
            }
            is NavigationScreen.Registration.Access -> {
                Route.Registration.Access(
                    RegistrationAccessWrapper(navigationScreen.registrationBuilder, appInteractorManager),
                )
            }
            is NavigationScreen.Registration.Contacts -> {
                Route.Registration.Contacts(
                    RegistrationContactWrapper(navigationScreen.registrationBuilder, appInteractorManager),
                )
            }
            is NavigationScreen.Registration.OTP -> {
                // OTP is the only registration step with an extra argument: the screen's otp
                // value, passed between the builder and the manager.
                Route.Registration.OTP(
                    RegistrationOtpWrapper(navigationScreen.registrationBuilder, navigationScreen.otp, appInteractorManager),
                )
            }
            is NavigationScreen.Registration.Privacy -> {
                Route.Registration.Privacy(
                    RegistrationPrivacyWrapper(navigationScreen.registrationBuilder, appInteractorManager),
                )
            }

            // Baby
            is NavigationScreen.Baby.Create -> {
                // The wrapper is built from the screen's createBabyParams and the shared manager.
                Route.Baby.Create(
                    CreateBabyWrapper(navigationScreen.createBabyParams, appInteractorManager),
                )
            }

            // Videos
            is NavigationScreen.Videos -> {
                // Videos is the only branch that uses videosRepository. The wrapper receives the
                // screen's videosType, then the repository, then the manager.
                Route.Videos(
                    VideosWrapper(
                        navigationScreen.videosType,
                        videosRepository,
                        appInteractorManager,
                    ),
                )
            }

            // Singleton screens again map to singleton routes with no wrapper.
            NavigationScreen.SplashScreen -> Route.SplashScreen
            NavigationScreen.Dashboard -> Route.Dashboard
            NavigationScreen.Profile -> Route.Profile
            NavigationScreen.TabBar -> Route.TabBar
            NavigationScreen.Community -> Route.Community
            NavigationScreen.Tools -> Route.Tools
            NavigationScreen.Contest -> Route.Contest
            NavigationScreen.Fitness -> Route.Fitness
            NavigationScreen.BirthingClass -> Route.BirthingClass
            // BirthDate needs no data, but Landing passes the manager, children and
            // pregnancyEndDateTime to its wrapper in that order. InternetBrowser, next, builds its
            // route directly from the screen's url without any wrapper.
            NavigationScreen.PregnancyToBabyWizard.BirthDate -> Route.PregnancyToBabyWizard.BirthDate
            is NavigationScreen.PregnancyToBabyWizard.Landing ->
                Route.PregnancyToBabyWizard.Landing(
                    PregnancyToBabyLandingWrapper(appInteractorManager, navigationScreen.children, navigationScreen.pregnancyEndDateTime),
                )
            is NavigationScreen.InternetBrowser -> Route.InternetBrowser(navigationScreen.url)

            // The two development-stages branches below are the only ones using
            // developmentStagesRepository. Main passes the repository, the manager and child.
            // Checkpoints passes checks, child, the repository, result and the manager, in that
            // positional order.
            NavigationScreen.PostpartumToBaby -> Route.PostpartumToBaby
            is NavigationScreen.DevelopmentStages.Main ->
                Route.DevelopmentStages.Main(
                    DevelopmentStagesMainWrapper(
                        developmentStagesRepository,
                        appInteractorManager,
                        navigationScreen.child,
                    ),
                )
            is NavigationScreen.DevelopmentStages.Checkpoints ->
                Route.DevelopmentStages.Checkpoints(
                    DevelopmentStagesCheckpointsWrapper(
                        navigationScreen.checks,
                        navigationScreen.child,
                        developmentStagesRepository,
                        navigationScreen.result,
                        appInteractorManager,
                    ),
                )
        }
}
