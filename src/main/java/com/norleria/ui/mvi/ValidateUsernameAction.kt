/*
 * Takes email and username together and holds the email in the success step. A username error's
 * action is sent to the access wrapper.
 */
package com.norleria.ui.mvi

// Validates the username first; only when it is valid is the email validated.
internal class ValidateUsernameAction(private val mviFragment: MVIFragment): (String, String) -> Unit {
    /**
     * The first argument is the email and the second the username.
     */
    override fun invoke(email: String, username: String) {
        mviFragment.vm.validateUsername(
            username = username,
            onSuccess = ValidateEmailAction(mviFragment, email),
            onError = UsernameDispatchAction(mviFragment)
        )
    }
}
