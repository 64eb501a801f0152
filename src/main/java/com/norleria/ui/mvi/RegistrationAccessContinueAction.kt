/*
 * Sends the Continue intent to the access registration wrapper held on the view model.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.access.RegistrationAccessWrapper
import com.norleria.imamma.registration.access.models.RegistrationAccess

internal class RegistrationAccessContinueAction(private val mviFragment: MVIFragment): () -> Unit {
    /**
     * If no wrapper is stored or it belongs to another screen, the as? cast gives null and nothing
     * is dispatched.
     */
    override fun invoke() {
        ((mviFragment.vm.componentWrapper) as? RegistrationAccessWrapper)?.dispatch(RegistrationAccess.Intent.Continue)
    }
}
