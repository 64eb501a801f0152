/*
 * Connects the consensus-editing screen to its view model in both directions. Each checkbox toggle
 * goes to a matching view-model setter. The view model calls back to set the checkboxes, show or
 * hide the delete button and report errors. Confirm and delete disable both action buttons, and
 * only an error turns them back on. Everything is registered in onStart, so it is registered again
 * on every start.
 */
package com.norleria.ui.fragments.profile

import android.view.View
import com.norleria.business.logic.profile.UpdateConsensusViewModel
import com.norleria.business.screens.profile.UpdateConsensusScreen
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.fields.impls.ImCheckBoxField
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateConsensusFragment : AbsFragment<UpdateConsensusScreen, UpdateConsensusViewModel>() {
    override val vm: UpdateConsensusViewModel by viewModel()
    override val layout: Int = R.layout.fragment_update_consensus

    override fun onStart() {
        super.onStart()

        requireView().findViewById<ImButton>(R.id.bt_consensus_privacy).setOnClickListener {
            vm.readPrivacy()
        }

        // A null error is ignored. Otherwise the error must carry a messageRes, because the
        // non-null assertion throws when it is null.
        vm.errorAction = { uiError ->
            if (uiError != null) {
                view.errorFeedback(uiError.messageRes!!)
                requireView().findViewById<ImButton>(R.id.bt_consensus_confirm).isEnabled = true
                requireView().findViewById<ImButton>(R.id.bt_consensus_delete).isEnabled = true
            }
        }

        // The four flags come in the order owner, owner-for-thirds, thirds, profilation, matching
        // the four checkboxes below.
        vm.consensusChanged = { o, d, t, p ->
            requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_owner).isChecked = o
            requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_owner_for_thirds).isChecked = d
            requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_thirds).isChecked = t
            requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_profilation).isChecked = p
        }

        vm.showRemoveUser = {
            // The safe call on view makes this callback do nothing once the view is gone, instead
            // of throwing as requireView would.
            view?.findViewById<ImButton>(R.id.bt_consensus_delete)?.visibility = if (it) View.VISIBLE else View.GONE
        }

        requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_owner).setOnCheckedChangeListener { _, value ->
            vm.owner = value
        }

        requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_owner_for_thirds).setOnCheckedChangeListener { _, value ->
            vm.ownerForThirds = value
        }

        requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_thirds).setOnCheckedChangeListener { _, value ->
            vm.thirds = value
        }

        requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_profilation).setOnCheckedChangeListener { _, value ->
            vm.profilation = value
        }

        requireView().findViewById<ImButton>(R.id.bt_consensus_confirm).setOnClickListener {
            // Both buttons are disabled before the request, so neither can be pressed again while
            // it runs.
            requireView().findViewById<ImButton>(R.id.bt_consensus_confirm).isEnabled = false
            requireView().findViewById<ImButton>(R.id.bt_consensus_delete).isEnabled = false
            vm.confirm()
        }

        requireView().findViewById<ImButton>(R.id.bt_consensus_delete).setOnClickListener {
            // Same lock as confirm: the error callback above is the only place that re-enables the
            // buttons.
            requireView().findViewById<ImButton>(R.id.bt_consensus_confirm).isEnabled = false
            requireView().findViewById<ImButton>(R.id.bt_consensus_delete).isEnabled = false
            vm.deleteUser()
        }
    }
}
