/*
 * Puts the personal-data registration screen's wrapper on the view model's shared
 * componentWrapper, replacing whichever screen set it before.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.personal.RegistrationPersonalWrapper

internal class RegistrationPersonalComponentCallback(private val mviFragment: MVIFragment): (RegistrationPersonalWrapper) -> Unit {
    override fun invoke(componentWrapper: RegistrationPersonalWrapper) {
        mviFragment.vm.componentWrapper = componentWrapper
    }
}
