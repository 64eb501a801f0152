/*
 * Sends an action reported by email validation to the access registration wrapper on the view
 * model.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.access.RegistrationAccessWrapper
import com.norleria.imamma.registration.access.models.RegistrationAccess

internal class EmailDispatchAction(private val mviFragment: MVIFragment): (RegistrationAccess.Action) -> Unit {
    /**
     * When the stored wrapper is not a RegistrationAccessWrapper, the cast gives null and the
     * action is dropped.
     */
    override fun invoke(it: RegistrationAccess.Action) {
        ((mviFragment.vm.componentWrapper) as? RegistrationAccessWrapper)?.dispatch(it)
    }
}
