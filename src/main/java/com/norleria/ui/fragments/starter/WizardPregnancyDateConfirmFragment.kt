/*
 * Shows a computed pregnancy date for the user to confirm, or lets them start over. In onStart it
 * registers a callback that receives a date, an origin date and a PregnancyDateType, formats them,
 * and writes three text views. The confirm and retry buttons both disable themselves before
 * calling the view model.
 */
package com.norleria.ui.fragments.starter

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.norleria.business.logic.starter.WizardPregnancyDateConfirmViewModel
import com.norleria.business.screens.starter.WizardPregnancyDateConfirmScreen
import com.norleria.models.enums.PregnancyDateType
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter

/**
 * Needed because the callback declares a local origin that shadows the lambda parameter of the
 * same name.
 */
@Suppress("NAME_SHADOWING")
class WizardPregnancyDateConfirmFragment : AbsFragment<WizardPregnancyDateConfirmScreen, WizardPregnancyDateConfirmViewModel>() {
    override val vm: WizardPregnancyDateConfirmViewModel by viewModel()
    override val layout: Int = R.layout.fragment_wizard_pregnancy_date_confirm

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById<Toolbar>(R.id.tb_wizard_pregnancy_date_confirm)

        vm.dataChanged = { date, origin, type ->
            // The capitalized month name replaces the ';' placeholder
            val formatted =
                date.format(DateTimeFormatter.ofPattern("MMMM")).capitalize()
                    .run {
                        // Formats the day and year around a literal ';' and then replaces it with
                        // the capitalized month name, because some locales give month names in
                        // lowercase. Day 5 in March yields '05 March ' followed by the year.
                        date.format(DateTimeFormatter.ofPattern("dd ; yyyy"))
                            .replace(";", this)
                    }
            // The origin date is shown in numbers, so day 5 of month 3 becomes 05/03 followed by
            // the year. It is passed as the format argument of the description strings.
            val origin = origin.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            val assumed: String
            val label: String
            when (type) {
                PregnancyDateType.LastPeriod -> {
                    assumed = getString(R.string.im_wizard_pregnancy_date_confirm_assumed)
                    label = getString(
                        R.string.im_wizard_pregnancy_date_confirm_assumed_last_menstruation_description,
                        origin
                    )
                }
                PregnancyDateType.ConceptionDate -> {
                    assumed = getString(R.string.im_wizard_pregnancy_date_confirm_assumed)
                    label = getString(
                        R.string.im_wizard_pregnancy_date_confirm_assumed_conception_description,
                        origin
                    )
                }
                // An exact delivery date has no separate origin, so the description is set empty
                // rather than keeping text from an earlier callback.
                PregnancyDateType.DeliveryDate -> {
                    assumed = getString(R.string.im_wizard_pregnancy_date_confirm_assumed_exact)
                    label = ""
                }
                else -> {
                    assumed = ""
                    label = ""
                }
            }

            view!!.findViewById<AppCompatTextView>(R.id.tv_wizard_pregnancy_date_confirm_assumed)
                .setText(assumed)
            view!!.findViewById<AppCompatTextView>(R.id.tv_wizard_pregnancy_date_confirm_assumed_value)
                .setText(formatted)
            view!!.findViewById<AppCompatTextView>(R.id.tv_wizard_pregnancy_date_confirm_assumed_description)
                .setText(label)
        }

        view!!.findViewById<ImButton>(R.id.bt_wizard_pregnancy_date_confirm).also { button ->
            button.setOnClickListener {
                // Both buttons are disabled before confirm so that a further tap on either cannot
                // start a second request. Nothing in this fragment enables them again.
                view!!.findViewById<ImButton>(R.id.bt_wizard_pregnancy_date_confirm).isEnabled = false
                view!!.findViewById<ImButton>(R.id.bt_wizard_pregnancy_date_confirm_retry).isEnabled = false
                vm.confirm()
            }
        }

        view!!.findViewById<ImButton>(R.id.bt_wizard_pregnancy_date_confirm_retry).also { button ->
            button.setOnClickListener {
                view!!.findViewById<ImButton>(R.id.bt_wizard_pregnancy_date_confirm).isEnabled = false
                view!!.findViewById<ImButton>(R.id.bt_wizard_pregnancy_date_confirm_retry).isEnabled = false
                vm.retry()
            }
        }
    }
}
