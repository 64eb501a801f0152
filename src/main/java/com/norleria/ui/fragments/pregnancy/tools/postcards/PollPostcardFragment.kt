/*
 * Wires the poll postcard form to its view model. On start it sets the toolbar, gives both option
 * fields a name validator, and hooks up the create button and the color radio group. Tapping
 * create validates option 1, then option 2, and stops at the first failure with its own error
 * message. Only when both pass are their outputs copied into the view model and generate called.
 */
package com.norleria.ui.fragments.pregnancy.tools.postcards

import android.widget.RadioGroup
import androidx.lifecycle.viewModelScope
import com.norleria.business.logic.pregnancy.tools.postcards.PollPostcardViewModel
import com.norleria.business.screens.pregnancy.tools.postcards.PollPostcardScreen
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.validation.impls.NameValidator
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.fields.impls.ImEditField
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PollPostcardFragment: AbsFragment<PollPostcardScreen, PollPostcardViewModel>() {

    override val vm: PollPostcardViewModel by viewModel()

    override val layout: Int = R.layout.fragment_postcard_poll

    /**
     * Runs on every start and reassigns the validators and listeners each time, replacing the
     * earlier ones rather than adding to them.
     */
    override fun onStart() {
        super.onStart()
        toolbar = requireView().findViewById(R.id.tb_postcard_poll)
        requireView().findViewById<ImEditField>(R.id.ef_postcard_poll_option_1).validator =
            NameValidator(getString(R.string.im_postcard_poll_option_1))

        requireView().findViewById<ImEditField>(R.id.ef_postcard_poll_option_2).validator =
            NameValidator(getString(R.string.im_postcard_poll_option_2))

        requireView().findViewById<ImButton>(R.id.bt_postcard_poll_create).setOnClickListener {
            vm.viewModelScope.launch {
                // A non-empty validation result is an error message
                if (requireView().findViewById<ImEditField>(R.id.ef_postcard_poll_option_1).validate().isNotEmpty()) {
                    view.errorFeedback(R.string.im_postcard_poll_name_1_error)
                    // Leaves only the coroutine, so the view model's names stay as they were and
                    // generate is skipped.
                    return@launch
                }

                if (requireView().findViewById<ImEditField>(R.id.ef_postcard_poll_option_2).validate().isNotEmpty()) {
                    view.errorFeedback(R.string.im_postcard_poll_name_2_error)
                    return@launch
                }

                // Both names are written only after both checks pass, so generate never receives a
                // pair with a failed field from this button.
                vm.name1 = requireView().findViewById<ImEditField>(R.id.ef_postcard_poll_option_1).output()
                vm.name2 = requireView().findViewById<ImEditField>(R.id.ef_postcard_poll_option_2).output()
                vm.generate()
            }
        }

        // Each radio button selects the postcard color by its index
        requireView().findViewById<RadioGroup>(R.id.rg_postcard_colors).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Any other id leaves the color unchanged, for example the -1 a cleared RadioGroup
                // reports.
                R.id.rb_postcard_color_1 -> vm.color = 0
                R.id.rb_postcard_color_2 -> vm.color = 1
                R.id.rb_postcard_color_3 -> vm.color = 2
                R.id.rb_postcard_color_4 -> vm.color = 3
            }
        }
    }
}
