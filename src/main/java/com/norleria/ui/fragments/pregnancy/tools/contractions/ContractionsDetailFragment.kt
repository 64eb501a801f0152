/*
 * Shows the detail list of recorded contractions. Once started, the fragment installs its toolbar
 * and gives the view model a callback. Whenever the contractions change, that callback swaps the
 * list's adapter for a new ContractionsDetailAdapter built from the new data.
 */
package com.norleria.ui.fragments.pregnancy.tools.contractions

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.logic.pregnancy.tools.contractions.ContractionsDetailViewModel
import com.norleria.business.screens.pregnancy.tools.contractions.ContractionsDetailScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.contractions.ContractionsDetailAdapter
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContractionsDetailFragment : AbsFragment<ContractionsDetailScreen, ContractionsDetailViewModel>() {

    override val vm: ContractionsDetailViewModel by viewModel()
    override val layout = R.layout.fragment_contractions_detail

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById<Toolbar>(R.id.tb_contractions_detail)

        // Registering in onStart means the view already exists when the first update arrives.
        vm.contractionsChanged = {
            // runOnUiThread keeps the view access on the main thread, whichever thread the view
            // model calls back from; with no activity attached, the update is dropped.
            activity?.runOnUiThread {
                // Each change replaces the whole adapter rather than updating the old one, and the
                // adapter is also given the view model.
                view?.findViewById<RecyclerView>(R.id.rv_contractions_detail)!!.adapter =
                        ContractionsDetailAdapter(it, vm)
            }
        }
    }
}
