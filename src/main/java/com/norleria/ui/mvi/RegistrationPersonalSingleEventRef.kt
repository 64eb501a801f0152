/*
 * Passes each one-off event from the personal-data registration screen, unchanged, to the
 * fragment's registrationPersonalSingleEvent handler.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.personal.models.RegistrationPersonal

internal class RegistrationPersonalSingleEventRef(
    private val mviFragment: MVIFragment
) : (RegistrationPersonal.SingleEventAction) -> Unit {
    override fun invoke(action: RegistrationPersonal.SingleEventAction) {
        mviFragment.registrationPersonalSingleEvent(action)
    }
}
