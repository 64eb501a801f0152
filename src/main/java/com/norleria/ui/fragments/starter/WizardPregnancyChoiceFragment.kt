/*
 * Shows the wizard step where the user picks how the pregnancy date will be entered. Each of its
 * three buttons forwards a tap to a matching view-model method, and the fragment keeps no state or
 * navigation of its own.
 */
package com.norleria.ui.fragments.starter

import androidx.appcompat.widget.Toolbar
import com.norleria.business.logic.starter.WizardPregnancyChoiceViewModel
import com.norleria.business.screens.starter.WizardPregnancyChoiceScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class WizardPregnancyChoiceFragment : AbsFragment<WizardPregnancyChoiceScreen, WizardPregnancyChoiceViewModel>() {
    override val vm: WizardPregnancyChoiceViewModel by viewModel()
    override val layout: Int = R.layout.fragment_wizard_pregnancy_choice

    /**
     * Listeners are attached in onStart, after the view for layout exists. The view!! calls rely
     * on that view being present at this point.
     */
    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById<Toolbar>(R.id.tb_wizard_pregnancy_choice)

        view!!.findViewById<ImButton>(R.id.bt_wizard_pregnancy_choice_last_menstruation).also { button ->
            button.setOnClickListener {
                vm.lastMenstruationDate()
            }
        }

        view!!.findViewById<ImButton>(R.id.bt_wizard_pregnancy_choice_conception_date).also { button ->
            button.setOnClickListener {
                vm.conceptionDate()
            }
        }

        view!!.findViewById<ImButton>(R.id.bt_wizard_pregnancy_choice_assumed_delivery_date).also { button ->
            button.setOnClickListener {
                vm.exactDate()
            }
        }
    }
}
