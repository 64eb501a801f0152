/*
 * Receives the starter walkthrough component once it is created, stores it as the fragment view
 * model's current componentWrapper, and may then dispatch an initial intent.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.starter_walkthrough.StarterWalkthroughWrapper
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough

internal class StarterWalkthroughCallback(
    private val fragment: MVIFragment
) : (StarterWalkthroughWrapper) -> Unit {
    override operator fun invoke(component: StarterWalkthroughWrapper) {
        // Stored first, so the view model already holds this component when the skip intent below
        // is dispatched.
        fragment.vm.componentWrapper = component
        // A logged-in user goes straight to the permissions step
        if (fragment.vm.isUserLogged())
            component.dispatch(StarterWalkthrough.Intent.SkipToPermissions)
    }
}
