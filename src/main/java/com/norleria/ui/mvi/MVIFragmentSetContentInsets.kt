/*
 * Builds the Compose content for an MVIFragment. It exposes the given window insets to everything
 * below it and collects the fragment view model's route state. It then hosts a navigation graph of
 * screens, with a top bar drawn over them. The fragment supplies the view model, the callbacks and
 * the top bar view model, and it receives the NavController created here, so code outside
 * composition can navigate through it.
 */
package com.norleria.ui.mvi

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.WindowInsets
import com.google.accompanist.pager.ExperimentalPagerApi
import com.norleria.design_system.animations.EnterAnimation
import com.norleria.ui.onboarding.status.summary.UserStatusSummaryWalkthrough
import com.norleria.ui.topbar.TopBar

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
internal class MVIFragmentSetContentInsets(
    private val windowInsets: WindowInsets,
    private val fragment: MVIFragment
) {

    @ExperimentalPagerApi
    @ExperimentalAnimationApi
    @ExperimentalFoundationApi
    @Composable
    operator fun invoke() {
        // Every inset-aware composable inside this block reads this instance from
        // LocalWindowInsets without needing it as a parameter.
        CompositionLocalProvider(LocalWindowInsets provides windowInsets) {
            // Without an initial value, collectAsState needs a StateFlow and starts from its
            // current value. Most screens receive the State holder rather than its value, so each
            // reads the latest value when it recomposes.
            val state = fragment.vm.routesStateFlow.collectAsState()
            // rememberNavController returns the same controller on every recomposition, so this
            // reassignment keeps the fragment pointing at one instance from the first composition
            // onward.
            fragment.navController = rememberNavController()
            // With this disabled, system back does not pop this controller's back stack, so back
            // presses go to other registered handlers instead.
            fragment.navController.enableOnBackPressed(false)
            // Box draws its children in order, so the TopBar declared after the NavHost appears on
            // top of the current destination.
            Box {
                // Routes are plain strings, and navigating to one not registered in this builder
                // throws, so the route names used for navigation must match these exactly.
                NavHost(
                    navController = fragment.navController,
                    startDestination = "placeholder"
                ) {
                    // This empty start destination renders nothing until the first navigation, so
                    // no screen is composed before a real route is chosen.
                    composable("placeholder") {}

                    /// ONBOARDING
                    composable("onboarding_starter_walkthrough") {
                        OnboardingStarterWalkthrough(state, fragment)
                    }
                    composable("onboarding_user_sex_walkthrough") {
                        OnboardingUserSexWalkthrough(state, fragment)
                    }
                    composable("onboarding_condition_walkthrough") {
                        OnboardingConditionWalkthrough(state, fragment)
                    }
                    composable("onboarding_baby_walkthrough") {
                        OnboardingBabyWalkthrough(state, fragment)
                    }
                    /// ONBOARDING

                    composable("baby_create") {
                        BabyCreate(state, fragment)
                    }

                    composable("onboarding_baby_list_walkthrough") {
                        OnboardingBabyListWalkthrough(state, fragment)
                    }
                    composable(
                        "onboarding_pregnancy_settings_walkthrough"
                    ) {
                        OnboardingPregnancySettingsWalkthrough(state, fragment)
                    }
                    composable(
                        "onboarding_fertility_settings_walkthrough"
                    ) {
                        OnboardingFertilitySettingsWalkthrough(state, fragment)
                    }

                    composable(
                        "onboarding_user_status_summary_walkthrough"
                    ) {
                        EnterAnimation {
                            // Unlike the other screens, this one receives the current value rather
                            // than the holder, plus two fragment method references for closing and
                            // for events.
                            UserStatusSummaryWalkthrough(
                                state = state.value,
                                onClose = fragment::userStatusSummaryWalkthroughClose,
                                onEmit = fragment::handleUserStatusSummaryWalkthroughSingleEvent
                            )
                        }
                    }

                    /// REGISTRATION

                    composable("onboarding_register_invitation") {
                        OnboardingRegisterInvitation(state, fragment)
                    }
                    composable("onboarding_system_permission") {
                        OnboardingSystemPermission(state, fragment)
                    }
                    composable("registration_personal") {
                        RegistrationPersonal(state, fragment)
                    }
                    composable("registration_otp") {
                        RegistrationOtp(state, fragment)
                    }

                    composable("registration_access") {
                        RegistrationAccess(state, fragment)
                    }

                    composable("registration_contacts") {
                        RegistrationContacts(state, fragment)
                    }

                    composable("registration_privacy") {
                        RegistrationPrivacy(state, fragment)
                    }

                    /// REGISTRATION

                    composable("pregnancy_to_baby_wizard_landing") {
                        PregnancyToBabyWizardLanding(state, fragment)
                    }

                    composable("videos") {
                        Videos(state, fragment)
                    }
                    composable("development_stages_main") {
                        DevelopmentStagesMain(state, fragment)
                    }
                }

                // Reads fragment.topBarVm when the content first composes.
                TopBar(topBarVm = fragment.topBarVm)
            }
        }
    }
}
