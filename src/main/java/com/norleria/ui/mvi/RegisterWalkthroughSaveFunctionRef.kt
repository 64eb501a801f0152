/*
 * Turns the fragment's handleRegisterWalkthroughSaveToDatabase method into a function value,
 * passing each SaveToDatabase event straight through and returning its result.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.register_walkthrough.models.RegisterWalkthrough

class RegisterWalkthroughSaveFunctionRef(
    private val fragment: MVIFragment
) : (RegisterWalkthrough.SingleEvent.SaveToDatabase) -> Unit {
    override operator fun invoke(event: RegisterWalkthrough.SingleEvent.SaveToDatabase) =
        fragment.handleRegisterWalkthroughSaveToDatabase(event)
}
