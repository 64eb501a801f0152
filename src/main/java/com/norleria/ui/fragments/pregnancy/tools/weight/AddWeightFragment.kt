/*
 * Lets the user record a weight for a chosen past date: onStart renders the date held in vm.date,
 * wires the date picker, cancel and save buttons, and routes view model errors to errorFeedback.
 * The listeners and the error handler are set again on every onStart, each replacing the last one.
 * Weight and date live only in the view model, which the fragment reads and writes directly.
 */
package com.norleria.ui.fragments.pregnancy.tools.weight

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.norleria.business.logic.pregnancy.tools.weight.AddWeightViewModel
import com.norleria.business.screens.pregnancy.tools.weight.AddWeightScreen
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.infoFeedback
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter

class AddWeightFragment : AbsFragment<AddWeightScreen, AddWeightViewModel>() {
    override val vm: AddWeightViewModel by viewModel()
    override val layout = R.layout.fragment_add_weight

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById<Toolbar>(R.id.tb_add_weight)

        // Date
        view?.findViewById<AppCompatTextView>(R.id.tv_add_weight_date_value)!!.text =
            vm.date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
        // Tapping the date label opens a past-date picker, and the chosen date replaces vm.date.
        view?.findViewById<AppCompatTextView>(R.id.tv_add_weight_date_value)!!.setOnClickListener {
            ImDialogs.pastDate(context) { date ->
                vm.date = date
                // The label is not bound to vm.date, so it is reformatted by hand after each pick
                // with the same pattern used above.
                view?.findViewById<AppCompatTextView>(R.id.tv_add_weight_date_value)!!.text =
                    vm.date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
            }
        }

        // Buttons
        view?.findViewById<ImButton>(R.id.bt_add_weight_cancel)!!.setOnClickListener {
            // Cancelling is left entirely to the view model.
            vm.cancel()
        }
        view?.findViewById<ImButton>(R.id.bt_add_weight_save)!!.setOnClickListener {
            val weight =
                view?.findViewById<AppCompatEditText>(R.id.et_add_weight_value)!!.text?.toString()
            // Null, empty or whitespace-only text only shows an info message, leaving vm.weight
            // unchanged and skipping save().
            when (weight.isNullOrBlank()) {
                true -> it.infoFeedback(
                    R.string.im_add_weight_info_insert
                )
                false -> {
                    // vm.weight is assigned before vm.save() is called, so the entered value is
                    // already in place when saving runs.
                    val value = weight?.toFloatOrNull()
                    if (value == null) {
                        it.infoFeedback(R.string.im_add_weight_info_insert)
                    } else {
                        vm.weight = value
                        vm.save()
                    }
                }
            }
        }

        // ErrorAction
        vm.errorAction = { error -> view.errorFeedback(error.message!!) }
    }
}
