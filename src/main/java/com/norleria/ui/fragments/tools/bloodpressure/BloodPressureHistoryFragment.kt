/*
 * Shows the full blood pressure history list. In onStart it sets the toolbar and registers a
 * callback with the view model. Each time the list changes, that callback swaps in a new
 * BloodPressureDetailAdapter built from the list and the view model.
 */
package com.norleria.ui.fragments.tools.bloodpressure

import com.norleria.business.logic.tools.bloodpressure.BloodPressureHistoryViewModel
import com.norleria.business.screens.tools.bloodpressure.BloodPressureHistoryScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.bloodpressure.BloodPressureDetailAdapter
import com.norleria.ui.fragments.AbsFragment
import kotlinx.android.synthetic.main.fragment_blood_pressure_detail.*
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class BloodPressureHistoryFragment : AbsFragment<BloodPressureHistoryScreen, BloodPressureHistoryViewModel>() {
    override val vm: BloodPressureHistoryViewModel by viewModel()
    override val layout = R.layout.fragment_blood_pressure_detail

    override fun onStart() {
        super.onStart()
        toolbar = tb_blood_pressure_detail

        // The callback sets the adapter directly, with no runOnUiThread or null check. It
        // therefore runs on whatever thread calls it and needs rv_blood_pressure_detail to exist
        // at that moment.
        vm.bloodPressureHistoryChanged = { bloodPressures ->
            rv_blood_pressure_detail.adapter = BloodPressureDetailAdapter(bloodPressures, vm)
        }
    }
}
