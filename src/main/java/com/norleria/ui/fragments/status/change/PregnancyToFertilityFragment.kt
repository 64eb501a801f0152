/*
 * Shows the end-pregnancy screen: each onStart installs the toolbar and wires the button to an
 * ImDialogs confirmation whose callback disables the button and then calls the view model's
 * confirm().
 */
package com.norleria.ui.fragments.status.change

import com.norleria.business.logic.status.change.PregnancyToFertilityViewModel
import com.norleria.business.screens.status.change.PregnancyToFertilityScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class PregnancyToFertilityFragment : AbsFragment<PregnancyToFertilityScreen, PregnancyToFertilityViewModel>() {
    /**
     * Koin resolves the view model on first access, and SYNCHRONIZED makes concurrent first reads
     * share one instance.
     */
    override val vm: PregnancyToFertilityViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<PregnancyToFertilityViewModel>()
    }
    override val layout: Int = R.layout.fragment_end_pregnancy

    override fun onStart() {
        super.onStart()
        toolbar = view?.findViewById(R.id.tb_end_pregnancy)
        view!!.findViewById<ImButton>(R.id.bt_end_pregnancy).setOnClickListener {
            ImDialogs.pregnancyToFertilityConfirm(it.context, {
                // The button is disabled before confirm() so it cannot open the dialog again.
                view!!.findViewById<ImButton>(R.id.bt_end_pregnancy).isEnabled = false
                vm.confirm()
            })
        }
    }
}
