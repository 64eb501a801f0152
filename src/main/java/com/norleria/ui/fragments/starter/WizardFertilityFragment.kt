/*
 * Collects the fertility wizard's inputs into the view model: a last menstruation date chosen in a
 * dialog, and two stepper values for period and flow length in days. The view model holds all the
 * values, and the fragment only mirrors them. Picking a date enables the confirm button, and
 * pressing it hands off to vm.confirm().
 */
package com.norleria.ui.fragments.starter

import com.norleria.business.logic.starter.WizardFertilityViewModel
import com.norleria.business.screens.starter.WizardFertilityScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import kotlinx.android.synthetic.main.fragment_wizard_fertility.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter

class WizardFertilityFragment : AbsFragment<WizardFertilityScreen, WizardFertilityViewModel>() {

    override val vm: WizardFertilityViewModel by viewModel()

    override val layout = R.layout.fragment_wizard_fertility

    override fun onStart() {
        super.onStart()

        toolbar = tb_wizard_fertility

        tv_wizard_fertility_last_menstruation_date.setOnClickListener {
            // The callback stores the chosen date and shows it as a two-digit day, two-digit month
            // and four-digit year, separated by slashes.
            ImDialogs.menstruationDate(context) { date ->
                bt_wizard_fertility_confirm.isEnabled = true

                vm.lastMenstruation = date

                tv_wizard_fertility_last_menstruation_date.text = date.format(
                    DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            }
        }

        // Each stepper is seeded from the view model, so the value survives onStart running again,
        // and then every change is written back.
        snp_wizard_fertility_period_duration.value = vm.periodDurationDays
        snp_wizard_fertility_period_duration.valueChangedAction = {
            vm.periodDurationDays = it
        }

        snp_wizard_fertility_menstruation_duration.value = vm.menstrualFlowDurationDays
        snp_wizard_fertility_menstruation_duration.valueChangedAction = {
            vm.menstrualFlowDurationDays = it
        }

        bt_wizard_fertility_confirm.setOnClickListener {
            // prevent a second confirmation while the first is handled
            bt_wizard_fertility_confirm.isEnabled = false
            vm.confirm()
        }
    }
}
