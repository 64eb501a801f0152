/*
 * Confirms a birth list with a one-time code: the button reads the code field, passes the code to
 * the view model and asks it to confirm, and errors re-enable the button and show feedback.
 */
package com.norleria.ui.fragments.birthlist

import androidx.appcompat.widget.Toolbar
import com.norleria.business.logic.birthlist.BirthListOtpViewModel
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.fields.impls.ImOtpField
import org.koin.androidx.viewmodel.ext.android.viewModel

class BirthListOtpFragment: AbsFragment<BirthListOtpScreen, BirthListOtpViewModel>() {

    override val vm: BirthListOtpViewModel by viewModel()

    override val layout: Int = R.layout.fragment_birth_list_otp

    override fun onStart() {
        super.onStart()
        requireView().findViewById<Toolbar>(R.id.tb_birth_list_otp)
                .also { toolbar = it }
        requireView().findViewById<ImButton>(R.id.bt_birth_list_otp).setOnClickListener {
            // Disabled before confirming so repeated taps cannot send the code twice while a
            // request runs; the error action below turns it back on.
            requireView().findViewById<ImButton>(R.id.bt_birth_list_otp).isEnabled = false
            vm.otp = requireView().findViewById<ImOtpField>(R.id.ov_birth_list_otp).output()
            vm.confirm()
        }
        vm.errorAction = { error ->
            requireView().findViewById<ImButton>(R.id.bt_birth_list_otp).isEnabled = true
            error.message?.let { view?.errorFeedback(it) }
        }
    }
}
