/*
 * Shows the personal-data registration screen inside an animated-visibility block. It gets the
 * current route, a callback that stores its wrapper on the view model, and a callback that passes
 * its single events to the fragment.
 */
package com.norleria.ui.mvi

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.norleria.imamma.navigation.Route
import com.norleria.ui.registration.personal_data.RegistrationPersonal

@OptIn(ExperimentalAnimationApi::class)
internal class RegistrationPersonalContent(
    private val routeState: State<Route>,
    private val mviFragment: MVIFragment
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // New callback objects are built on each recomposition, but they hold only the fragment,
        // so every instance behaves the same.
        RegistrationPersonal(
            routeState.value,
            RegistrationPersonalComponentCallback(mviFragment),
            RegistrationPersonalSingleEventRef(mviFragment)
        )
    }
}
