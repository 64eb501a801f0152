/*
 * Shows a detail list of hydration entries: on start the fragment sets its toolbar and registers a
 * view model callback that rebuilds the list adapter from each pushed item list, passing the view
 * model's unit and maximum values and the view model itself as the row action handler.
 */
package com.norleria.ui.fragments.pregnancy.tools.hydration

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.pregnancy.tools.hydration.HydrationDetailActions
import com.norleria.business.logic.pregnancy.tools.hydration.HydrationDetailViewModel
import com.norleria.business.screens.pregnancy.tools.hydration.HydrationDetailScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.hydration.HydrationDetailAdapter
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HydrationDetailFragment : AbsFragment<HydrationDetailScreen, HydrationDetailViewModel>() {
    override val vm: HydrationDetailViewModel by lazy { getViewModel<HydrationDetailViewModel>() }
    override val layout: Int = R.layout.fragment_hydration_detail

    override fun onStart() {
        super.onStart()

        toolbar = requireView().findViewById<Toolbar>(R.id.tb_hydration_detail)

        // Each update swaps in a whole new adapter instead of changing the old one, and every
        // start reassigns the callback, replacing any earlier one.
        vm.hydrationChanged = {
            requireView().findViewById<RecyclerView>(R.id.rv_hydration_detail).adapter = HydrationDetailAdapter(
                items = it,
                unitMl = vm.unitMl,
                maxGlasses = vm.maxQuantity,
                actions = vm as HydrationDetailActions)
        }
    }
}
