/*
 * Stores the access registration wrapper on the view model; the continue and dispatch actions in
 * this package cast it back to send intents.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.access.RegistrationAccessWrapper

internal class RegistrationAccessComponentCallback(private val mviFragment: MVIFragment): (RegistrationAccessWrapper) -> Unit {
    override fun invoke(componentWrapper: RegistrationAccessWrapper) {
        mviFragment.vm.componentWrapper = componentWrapper
    }
}
