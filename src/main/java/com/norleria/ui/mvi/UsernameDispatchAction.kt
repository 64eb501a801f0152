/*
 * Sends an action reported by username validation to the access registration wrapper on the view
 * model.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.access.RegistrationAccessWrapper
import com.norleria.imamma.registration.access.models.RegistrationAccess

internal class UsernameDispatchAction(private val mviFragment: MVIFragment): (RegistrationAccess.Action) -> Unit {
    /**
     * A missing or mismatched wrapper makes the as? cast give null, so the action is dropped.
     */
    override fun invoke(it: RegistrationAccess.Action) {
        ((mviFragment.vm.componentWrapper) as? RegistrationAccessWrapper)?.dispatch(it)
    }
}
