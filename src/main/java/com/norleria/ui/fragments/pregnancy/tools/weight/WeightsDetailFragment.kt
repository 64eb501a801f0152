/*
 * Shows the weight history in a RecyclerView by handing the view model a callback that builds a
 * new adapter each time a list is delivered. The callback is installed in onStart, replacing any
 * earlier one.
 */
package com.norleria.ui.fragments.pregnancy.tools.weight

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.logic.pregnancy.tools.weight.WeightsDetailViewModel
import com.norleria.business.screens.pregnancy.tools.weight.WeightsDetailScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.weight.WeightsDetailAdapter
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeightsDetailFragment : AbsFragment<WeightsDetailScreen, WeightsDetailViewModel>() {
    override val vm: WeightsDetailViewModel by viewModel()
    override val layout = R.layout.fragment_weights_detail

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById<Toolbar>(R.id.tb_weights_detail)

        // Data
        vm.weightHistory = {
            activity?.runOnUiThread {
                // The adapter is set through runOnUiThread, and the safe calls make this a no-op
                // once the activity or view is gone; the view model is passed to each new adapter
                // along with the list.
                view?.findViewById<RecyclerView>(R.id.rv_weights_detail)
                    ?.adapter = WeightsDetailAdapter(it, vm)
            }
        }
    }
}
