/*
 * Runs the view model's email check on a captured address. Success continues registration; on
 * error the reported action goes to the access wrapper.
 */
package com.norleria.ui.mvi

internal class ValidateEmailAction(
    private val mviFragment: MVIFragment,
    private val email: String
): () -> Unit {
    override fun invoke() {
        mviFragment.vm.validateEmail(
            email= email,
            onSuccess = RegistrationAccessContinueAction(mviFragment),
            onError = EmailDispatchAction(mviFragment)
        )
    }
}
