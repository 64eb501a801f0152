/*
 * Collects a child's name and sex and asks NamePostcardViewModel to generate a postcard from them.
 * The name is validated only when the create button is tapped. Only a valid name reaches setName,
 * and generate follows it. Choosing a sex plays that option's Lottie animation and calls setSex at
 * once, independently of the button.
 */
package com.norleria.ui.fragments.pregnancy.tools.postcards

import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.norleria.business.logic.pregnancy.tools.postcards.NamePostcardViewModel
import com.norleria.business.screens.pregnancy.tools.postcards.NamePostcardScreen
import com.norleria.models.enums.Sex
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.validation.impls.NameValidator
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import com.norleria.ui.views.fields.impls.ImEditField
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NamePostcardFragment : AbsFragment<NamePostcardScreen, NamePostcardViewModel>() {

    override val layout: Int = R.layout.fragment_postcard_child_name
    override val vm: NamePostcardViewModel by viewModel()

    override fun onStart() {
        super.onStart()

        toolbar = requireView().findViewById(R.id.tb_postcard_child_name)

        requireView().findViewById<ImEditField>(R.id.ef_postcard_child_name).apply {
            validator = NameValidator(getString(R.string.im_postcard_child_name_field).lowercase())
        }

        requireView().findViewById<LayoutRadioButton>(R.id.rb_postcard_child_name_male)
            .findViewById<LottieAnimationView>(R.id.lav_child)
            .setAnimation(R.raw.anim_sex_male)

        requireView().findViewById<LayoutRadioButton>(R.id.rb_postcard_child_name_female)
            .findViewById<LottieAnimationView>(R.id.lav_child)
            .setAnimation(R.raw.anim_sex_female)

        requireView().findViewById<ImButton>(R.id.bt_postcard_child_name_create).setOnClickListener {
            // The click starts a coroutine in vm.viewModelScope, and validation, setName and
            // generate all run inside it.
            vm.viewModelScope.launch {
                // An empty result means the name is valid
                val error =
                    requireView().findViewById<ImEditField>(R.id.ef_postcard_child_name).validate()

                // Any non-empty error shows feedback and ends the coroutine, so an invalid name
                // never reaches setName or generate.
                if (error.isNotEmpty()) {
                    view.errorFeedback(R.string.im_postcard_child_name_error)

                    return@launch
                }

                // The name is stored before generate so the postcard uses the text just entered.
                vm.name = requireView().findViewById<ImEditField>(R.id.ef_postcard_child_name).output()

                vm.generate()
            }
        }

        requireView().findViewById<LayoutRadioGroup>(R.id.rg_postcard_child_name_sex)
            .checkedChangeAction = { radioButton, checked ->
                if (checked) {
                    (radioButton.imageView as? LottieAnimationView)?.playAnimation()

                    // Buttons with any other id leave the sex unchanged.
                    when (radioButton.id) {
                        R.id.rb_postcard_child_name_male -> vm.sex = Sex.Male
                        R.id.rb_postcard_child_name_female -> vm.sex = Sex.Female
                    }
                }
            }
    }
}
