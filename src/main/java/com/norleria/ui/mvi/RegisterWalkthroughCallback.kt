/*
 * Registers a newly created register-walkthrough component as the fragment view model's current
 * componentWrapper, replacing any wrapper stored before.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.register_walkthrough.RegisterWalkthroughWrapper

class RegisterWalkthroughCallback(
    private val fragment: MVIFragment
) : (RegisterWalkthroughWrapper) -> Unit {
    override operator fun invoke(component: RegisterWalkthroughWrapper) {
        fragment.vm.componentWrapper = component
    }
}
