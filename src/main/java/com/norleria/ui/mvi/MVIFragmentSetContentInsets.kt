/*
 * Builds the Compose content for an MVIFragment. It exposes the given window insets to everything
 * below it and collects the fragment view model's route state. It then hosts a navigation graph of
 * screens, with a top bar drawn over them. The fragment supplies the view model, the callbacks and
 * the top bar view model, and it receives the NavController created here, so code outside
 * composition can navigate through it.
 */
package com.norleria.ui.mvi

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable as navComposable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.WindowInsets
import com.google.accompanist.pager.ExperimentalPagerApi
import com.norleria.imamma.navigation.Route
import com.norleria.design_system.animations.EnterAnimation
import com.norleria.ui.onboarding.status.summary.UserStatusSummaryWalkthrough
import com.norleria.ui.topbar.TopBar

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
internal class MVIFragmentSetContentInsets(
    private val windowInsets: WindowInsets,
    private val fragment: MVIFragment
) {
    // The NavHost pops its own back stack on system back whatever enableOnBackPressed says, so it
    // takes back from this dispatcher, which system back never reaches.
    private val unreachedBackOwner = object : OnBackPressedDispatcherOwner, LifecycleOwner by fragment {
        override val onBackPressedDispatcher = OnBackPressedDispatcher()
    }

    // Each screen takes back from the activity's dispatcher again, for its own BackHandler.
    private fun NavGraphBuilder.composable(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        navComposable(route) {
            CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides fragment.requireActivity()) { content(it) }
        }

    @ExperimentalPagerApi
    @ExperimentalAnimationApi
    @ExperimentalFoundationApi
    @Composable
    operator fun invoke() {
        // Every inset-aware composable inside this block reads this instance from
        // LocalWindowInsets without needing it as a parameter.
        CompositionLocalProvider(LocalWindowInsets provides windowInsets, LocalOnBackPressedDispatcherOwner provides unreachedBackOwner) {
            // Without an initial value, collectAsState needs a StateFlow and starts from its
            // current value. Most screens receive the State holder rather than its value, so each
            // reads the latest value when it recomposes.
            // The flow starts empty, but a destination is only composed after navigate has set its
            // route, so the screens read a route that is there.
            @Suppress("UNCHECKED_CAST")
            val state = fragment.vm.routesStateFlow.collectAsState() as State<Route>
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
                        StarterWalkthroughEnterContent(state, fragment)(it)
                    }
                    composable("onboarding_user_sex_walkthrough") {
                        UserSexWalkthroughEnterContent(state, fragment)(it)
                    }
                    composable("onboarding_condition_walkthrough") {
                        ConditionWalkthroughEnterContent(state, fragment)(it)
                    }
                    composable("onboarding_baby_walkthrough") {
                        BabyWalkthroughEnterContent(state, fragment)(it)
                    }
                    /// ONBOARDING

                    composable("baby_create") {
                        CreateBabyEnterContent(state, fragment)(it)
                    }

                    composable("onboarding_baby_list_walkthrough") {
                        BabyListWalkthroughEnterContent(state, fragment)(it)
                    }
                    composable(
                        "onboarding_pregnancy_settings_walkthrough"
                    ) {
                        PregnancySettingsEnterContent(state, fragment)(it)
                    }
                    composable(
                        "onboarding_fertility_settings_walkthrough"
                    ) {
                        FertilitySettingsEnterContent(state, fragment)(it)
                    }

                    composable(
                        "onboarding_user_status_summary_walkthrough"
                    ) {
                        EnterAnimation {
                            // Unlike the other screens, this one receives the current value rather
                            // than the holder, plus two fragment method references for closing and
                            // for events.
                            UserStatusSummaryWalkthrough(
                                route = state.value,
                                onComponentStarted = UserStatusSummaryComponentSetter(fragment),
                                singleEvent = fragment::handleUserStatusSummaryWalkthroughSingleEvent
                            )
                        }
                    }

                    /// REGISTRATION

                    composable("onboarding_register_invitation") {
                        RegisterInvitationEnterContent(state, fragment)(it)
                    }
                    composable("onboarding_system_permission") {
                        UserPermissionEnterAnimation(state, fragment)(it)
                    }
                    composable("registration_personal") {
                        RegistrationPersonalEnterAnimation(state, fragment)(it)
                    }
                    composable("registration_otp") {
                        RegistrationOtpEnterAnimation(state, fragment)(it)
                    }

                    composable("registration_access") {
                        RegistrationAccessScreen(state, fragment)(it)
                    }

                    composable("registration_contacts") {
                        RegistrationContactScreen(state, fragment)(it)
                    }

                    composable("registration_privacy") {
                        RegistrationPrivacyScreen(state, fragment)(it)
                    }

                    /// REGISTRATION

                    composable("pregnancy_to_baby_wizard_landing") {
                        PregnancyToBabyLandingScreen(state, fragment)(it)
                    }

                    composable("videos") {
                        VideosEnterContent(state, fragment)(it)
                    }
                    composable("development_stages_main") {
                        DevelopmentStagesEnterContent(state, fragment)(it)
                    }
                    composable("development_stages_checkpoints") {
                        DevelopmentStagesCheckpointsEnterContent(state, fragment)(it)
                    }
                }

                // Reads fragment.topBarVm when the content first composes.
                TopBar(modifier = Modifier, topBarViewModel = fragment.topBarVm)
            }
        }
    }
}
