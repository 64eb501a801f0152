/*
 * Shows the confirmation after a password-reset request: onStart registers the view model's email
 * callback to fill the email text view, and sends close and contact-support taps to the view
 * model.
 */
package com.norleria.ui.fragments.profile

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.business.logic.profile.ForgotPasswordConfirmedViewModel
import com.norleria.business.screens.profile.ForgotPasswordConfirmedScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordConfirmedFragment : AbsFragment<ForgotPasswordConfirmedScreen, ForgotPasswordConfirmedViewModel>() {

    override val vm by viewModel<ForgotPasswordConfirmedViewModel>()

    override val layout = com.norleria.ui.R.layout.fragment_forgot_password_confirmed

    override fun onStart() {
        super.onStart()
        // Set again on every onStart; each call looks the text view up afresh, so it must run
        // while the view exists.
        vm.emailChanged = {
            requireView().findViewById<AppCompatTextView>(R.id.tv_forgot_password_confirmed_email).text = it
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            vm.goBack()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_forgot_password_confirmed_contact_support).setOnClickListener {
            vm.contactSupport()
        }
    }
}
