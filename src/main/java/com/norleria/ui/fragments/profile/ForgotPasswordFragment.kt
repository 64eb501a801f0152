/*
 * Collects an email for a password reset and hands it to the view model. onStart sets the toolbar,
 * gives the field an email validator and wires the button; a tap validates, then either sends or
 * shows the error. The view model's error callback re-enables the button so the user can retry.
 */
package com.norleria.ui.fragments.profile

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import com.norleria.business.logic.profile.ForgotPasswordViewModel
import com.norleria.business.screens.profile.ForgotPasswordScreen
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.validation.impls.EmailValidator
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.fields.impls.ImEditFieldV2
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : AbsFragment<ForgotPasswordScreen, ForgotPasswordViewModel>() {

    override val vm by viewModel<ForgotPasswordViewModel>()

    override val layout = com.norleria.ui.R.layout.fragment_forgot_password

    override fun onStart() {
        super.onStart()
        toolbar = requireView().findViewById<Toolbar>(R.id.tb_forgot_password)
        requireView().findViewById<ImEditFieldV2>(R.id.ef_forgot_password_email).validator = EmailValidator(getString(R.string.im_forgot_password_email_field), false)
        requireView().findViewById<ImButton>(R.id.bt_forgot_password).setOnClickListener {
            // Runs in the view model's scope, which outlives the view; requireView() throws if the
            // view is gone when the coroutine resumes.
            vm.viewModelScope.launch {
                // An empty validation message means the entered email is valid
                val error = requireView().findViewById<ImEditFieldV2>(R.id.ef_forgot_password_email).validate()
                if (error.isEmpty()) {
                    // Disabled before sending so repeated taps cannot start a second request until
                    // an error re-enables it.
                    requireView().findViewById<ImButton>(R.id.bt_forgot_password).isEnabled = false
                    vm.email = requireView().findViewById<ImEditFieldV2>(R.id.ef_forgot_password_email).output()
                    vm.send()
                } else {
                    requireView().findViewById<ImButton>(R.id.bt_forgot_password).isEnabled = true
                    view.errorFeedback(error)
                }
            }
        }
        vm.error = {
            if (it != null) {
                requireView().findViewById<ImButton>(R.id.bt_forgot_password).isEnabled = true
                // A null messageRes is passed on as 0.
                view.errorFeedback(it.messageRes ?: 0)
            }
        }
    }
}
