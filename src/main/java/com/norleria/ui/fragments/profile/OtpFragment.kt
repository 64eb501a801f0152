/*
 * Lets the user confirm a phone number change by entering a one-time code received by SMS. The
 * form's validator checks the typed code against the view model's serverOtp. The form's validation
 * callback either shows the error or calls vm.confirm(). Resend and edit-number taps go straight
 * to the view model, which drives the resend button, countdown and result messages through the
 * callbacks set in onStart.
 */
package com.norleria.ui.fragments.profile

import androidx.core.view.isVisible
import com.norleria.business.logic.profile.OtpViewModel
import com.norleria.business.screens.profile.OtpScreen
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.infoFeedback
import com.norleria.ui.successFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.validation.Validator
import kotlinx.android.synthetic.main.layout_profile_edit_phone_otp.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtpFragment : AbsFragment<OtpScreen, OtpViewModel>() {

    override val layout: Int = R.layout.layout_profile_edit_phone_otp

    override val vm: OtpViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        toolbar = tb_profile_edit_phone_otp

        // Success feedback appears right after resendSms() is called, without waiting for any
        // result from it.
        tv_profile_edit_phone_otp_resend_sms.setOnClickListener {
            vm.resendSms()
            it.successFeedback(R.string.im_otp_done)
        }
        tv_profile_edit_phone_otp_edit_phone_number.setOnClickListener {
            vm.editNumber()
        }

        // Returns an empty string when the input exactly matches serverOtp, and the required-code
        // message otherwise.
        ov_profile_edit_phone_otp.validator = object : Validator<String> {
            override suspend fun validate(value: String): String = when {
                value.contentEquals(vm.serverOtp) -> ""
                else -> getString(R.string.im_error_required_otp)
            }
        }

        // A null err leads to vm.confirm(). Any other err shows its message, or empty text if the
        // message is null.
        fm_form.validationAction = { err ->
            when {
                err != null -> view.errorFeedback(err.message ?: "")
                else -> vm.confirm()
            }
        }
        vm.cantGoBackInfo = { view?.infoFeedback(R.string.im_otp_info_wait) }

        // The countdown is visible exactly while resending is disabled.
        vm.resendSmsEnabledAction = { enabled ->
            tv_profile_edit_phone_otp_resend_sms?.isEnabled = enabled
            tv_profile_edit_phone_otp_counter?.isVisible = !enabled
        }
        // For example, seconds at 15 puts 45 into the counter string.
        vm.resendSmsSecondsChanged = { seconds ->
            // Seconds left of the 60 second wait before another SMS can be sent
            tv_profile_edit_phone_otp_counter?.text = resources.getString(R.string.im_otp_next_send, 60L - seconds)
        }

        vm.success = {
            view.successFeedback(R.string.im_otp_success)
        }
        vm.error = {
            view.errorFeedback(it.messageRes!!)
        }
    }
}
