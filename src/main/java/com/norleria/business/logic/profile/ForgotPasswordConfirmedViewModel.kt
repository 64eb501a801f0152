/*
 * Shows the confirmation after a reset request: each resume passes the screen's email to the view,
 * and the actions either open a support email or go back.
 */
package com.norleria.business.logic.profile

import com.norleria.business.Utils
import com.norleria.business.actions.profile.ForgotPasswordConfirmedActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.profile.ForgotPasswordConfirmedScreen

class ForgotPasswordConfirmedViewModel : AbsViewModel<ForgotPasswordConfirmedScreen>(), ForgotPasswordConfirmedActions {

    /**
     * Set by the view. The default does nothing, so emails passed before it is set are lost.
     */
    var emailChanged: (String) -> Unit = {}

    override fun resumed() {
        super.resumed()
        arguments?.let { emailChanged(it.email) }
    }

    override fun contactSupport() {
        launchIntent(Utils.supportEmailIntent())
    }

    fun goBack() = back()
}
