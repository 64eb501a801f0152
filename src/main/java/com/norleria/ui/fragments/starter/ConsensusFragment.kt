/*
 * Binds a consent screen with four checkboxes and privacy, confirm and delete buttons to
 * ConsensusViewModel. In onStart the fragment sets callbacks on the view model for errors, for a
 * failed privacy-policy acceptance and for consent state changes. It then adds listeners that pass
 * user input back to the view model. Confirm and delete disable both buttons before calling the
 * view model, and only the two error callbacks turn them back on.
 */
package com.norleria.ui.fragments.starter

import androidx.annotation.LayoutRes
import com.norleria.business.logic.starter.ConsensusViewModel
import com.norleria.business.screens.starter.ConsensusScreen
import com.norleria.models.utils.UiError
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.fields.impls.ImCheckBoxField
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsensusFragment : AbsFragment<ConsensusScreen, ConsensusViewModel>() {

    /**
     * Koin's viewModel delegate resolves the view model lazily on first access.
     */
    override val vm: ConsensusViewModel by viewModel()

    override val layout: Int
        get() = LAYOUT

    companion object {

        @LayoutRes
        private val LAYOUT = R.layout.fragment_consensus
    }

    /**
     * All wiring runs in onStart, so it repeats on every start, and each callback assignment
     * replaces the one set before.
     */
    override fun onStart() {
        super.onStart()

        requireView().findViewById<ImButton>(R.id.bt_consensus_privacy).setOnClickListener { vm.readPrivacy() }

        vm.errorAction = { error: UiError? ->
            error?.let {
                // Assumes every non-null error carries a messageRes, because a null one throws
                // here before the buttons are re-enabled.
                view.errorFeedback(it.messageRes!!)
                requireView().findViewById<ImButton>(R.id.bt_consensus_confirm).isEnabled = true
                requireView().findViewById<ImButton>(R.id.bt_consensus_delete).isEnabled = true
            }
        }

        vm.privacyPolicyAcceptanceError = {
            requireView().findViewById<ImButton>(R.id.bt_consensus_confirm).isEnabled = true
            requireView().findViewById<ImButton>(R.id.bt_consensus_delete).isEnabled = true
            ImDialogs.privacyPolicy(context)
        }

        // The four flags map in order to the privacy, owner, owner-for-thirds and thirds
        // checkboxes.
        vm.consensusChanged = { t, o, to, d ->
            requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_privacy).setChecked(t)
            requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_owner).setChecked(o)
            requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_owner_for_thirds).setChecked(to)
            requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_thirds).setChecked(d)
        }

        // Each checkbox sends its new state to the matching view model setter.
        requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_privacy)
            .setOnCheckedChangeListener { _, isChecked -> vm.privacy = isChecked }
        requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_owner)
            .setOnCheckedChangeListener { _, isChecked -> vm.owner = isChecked }
        requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_owner_for_thirds)
            .setOnCheckedChangeListener { _, isChecked -> vm.ownerForThirds = isChecked }
        requireView().findViewById<ImCheckBoxField>(R.id.cb_consensus_thirds)
            .setOnCheckedChangeListener { _, isChecked -> vm.thirds = isChecked }

        // Disabling both buttons first blocks a second confirm or delete while one is pending.
        requireView().findViewById<ImButton>(R.id.bt_consensus_confirm).setOnClickListener {
            requireView().findViewById<ImButton>(R.id.bt_consensus_confirm).isEnabled = false
            requireView().findViewById<ImButton>(R.id.bt_consensus_delete).isEnabled = false
            vm.confirm()
        }

        // Delete uses the same lockout as confirm, so either action blocks the other.
        requireView().findViewById<ImButton>(R.id.bt_consensus_delete).setOnClickListener {
            requireView().findViewById<ImButton>(R.id.bt_consensus_confirm).isEnabled = false
            requireView().findViewById<ImButton>(R.id.bt_consensus_delete).isEnabled = false
            vm.deleteUser()
        }
    }
}
