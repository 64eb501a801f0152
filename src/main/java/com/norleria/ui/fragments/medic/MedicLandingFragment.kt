/*
 * Shows the medic landing screen: onStart sets the toolbar, sends button taps to the view model's
 * exportToIOBStetrics, and registers the appNotInstalledError callback that shows an error
 * message.
 */
package com.norleria.ui.fragments.medic

import com.norleria.business.logic.medic.MedicLandingViewModel
import com.norleria.business.screens.medic.MedicLandingScreen
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class MedicLandingFragment : AbsFragment<MedicLandingScreen, MedicLandingViewModel>() {

    override val vm: MedicLandingViewModel by viewModel()

    override val layout = R.layout.fragment_medic_landing

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById(R.id.tb_medic_landing)

        requireView().findViewById<ImButton>(R.id.bt_medic_landing).setOnClickListener {
            vm.exportToIOBStetrics()
        }

        // The callback checks view only when it runs, so an error raised after the view is gone
        // shows nothing.
        vm.appNotInstalledError = {
            view?.let { it.errorFeedback(R.string.im_medic_landing_error_not_installed) }
        }
    }
}
