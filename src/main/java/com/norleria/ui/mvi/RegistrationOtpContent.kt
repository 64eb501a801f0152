/*
 * Shows the OTP registration screen inside an animated-visibility block. The screen gets the
 * current route, a callback that stores its wrapper on the view model, and a callback that sends
 * its single events and wrapper to the fragment.
 */
package com.norleria.ui.mvi

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.norleria.imamma.navigation.Route
import com.norleria.ui.registration.otp.RegistrationOtp

@OptIn(ExperimentalAnimationApi::class)
internal class RegistrationOtpContent(
    private val routeState: State<Route>,
    private val mviFragment: MVIFragment
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Reading routeState.value here makes a route change recompose the OTP screen.
        RegistrationOtp(
            routeState.value,
            RegistrationOtpComponentCallback(mviFragment),
            RegistrationOtpSingleEventRef(mviFragment)
        )
    }
}
