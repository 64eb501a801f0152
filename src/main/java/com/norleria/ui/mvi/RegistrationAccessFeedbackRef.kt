/*
 * Passes each single event from the access registration flow, unchanged, to the fragment's
 * registrationAccessFeedback handler.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.access.models.RegistrationAccess

internal class RegistrationAccessFeedbackRef(private val mviFragment: MVIFragment) :
    (RegistrationAccess.SingleEvent) -> Unit {
    override fun invoke(action: RegistrationAccess.SingleEvent) {
        mviFragment.registrationAccessFeedback(action)
    }
}
