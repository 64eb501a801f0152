/*
 * Shows the wizard step where the user chooses between tracking a pregnancy and tracking
 * fertility. Each of the two buttons calls the matching view-model action, and the view model
 * decides what happens next.
 */
package com.norleria.ui.fragments.starter

import com.norleria.business.logic.starter.WizardStatusChoiceViewModel
import com.norleria.business.screens.starter.WizardStatusChoiceScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment

import kotlinx.android.synthetic.main.fragment_wizard_status_choice.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class WizardStatusChoiceFragment : AbsFragment<WizardStatusChoiceScreen, WizardStatusChoiceViewModel>() {

    override val vm: WizardStatusChoiceViewModel by viewModel()
    override val layout = R.layout.fragment_wizard_status_choice

    override fun onStart() {
        super.onStart()

        toolbar = tb_wizard_status_choice

        // Listeners are reattached on every onStart. Each one replaces the previous listener, so
        // repeated starts do not stack handlers.
        bt_wizard_status_choice_pregnant.setOnClickListener { vm.pregnant() }
        bt_wizard_status_choice_fertility.setOnClickListener { vm.fertile() }
    }
}
