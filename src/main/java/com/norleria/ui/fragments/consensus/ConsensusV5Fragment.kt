/*
 * Shows the consensus pages in a pager the user cannot swipe, so page changes are driven by the
 * view model. Each onStart reuses the pager's page adapter, or builds one from the view model,
 * and sets callbacks that move the pager, show errors and switch input on or off for a page.
 */
package com.norleria.ui.fragments.consensus

import android.view.View
import androidx.viewbinding.ViewBinding
import com.norleria.business.logic.consensus.ConsensusV5ViewModel
import com.norleria.business.screens.consensus.ConsensusV5Screen
import com.norleria.ui.R
import com.norleria.ui.adapters.consensus.ConsensusPageAdapter
import com.norleria.ui.databinding.FragmentConsensus2Binding
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsensusV5Fragment : AbsFragment<ConsensusV5Screen, ConsensusV5ViewModel>() {

    override val vm: ConsensusV5ViewModel by viewModel()

    override val layout: Int = R.layout.fragment_consensus_2

    /**
     * Null when _binding is not a FragmentConsensus2Binding, and then every pager call below is
     * skipped.
     */
    private val consensusBinding: FragmentConsensus2Binding?
        get() = _binding as? FragmentConsensus2Binding

    override fun bind(view: View): ViewBinding = FragmentConsensus2Binding.bind(view)

    override fun onStart() {
        super.onStart()

        // The pager's adapter is kept across onStart calls, and inputEnabledChanged captures this
        // instance.
        val adapter = consensusBinding?.vpConsensus?.adapter as? ConsensusPageAdapter ?: ConsensusPageAdapter(vm)

        // With swiping off, pages change only through consensusPageChanged.
        consensusBinding?.vpConsensus?.isUserInputEnabled = false
        if (consensusBinding?.vpConsensus?.adapter !== adapter) consensusBinding?.vpConsensus?.adapter = adapter

        // Smooth-scrolls to the page index the view model passes.
        vm.consensusPageChanged = {
            consensusBinding?.vpConsensus?.setCurrentItem(it, true)
        }
        // messageRes must be non-null here, or the !! throws.
        vm.errorAction = {
            view.errorFeedback(it.messageRes!!)
        }
        vm.inputEnabledChanged = { pageIndex, isEnabled ->
            adapter.setInputEnabled(pageIndex, isEnabled)
        }
    }
}
