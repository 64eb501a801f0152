/*
 * Puts the pregnancy history Compose screen inside a fragment and renders the view model's state
 * through PregnancyHistoryMain. Each onResume turns off decor fitting and asks the view model to
 * refresh the history. onPause turns fitting back on and calls removeRetainedView.
 */
package com.norleria.ui.fragments.pregnancy

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.google.accompanist.insets.ProvideWindowInsets
import com.norleria.business.logic.pregnancy.PregnancyHistoryViewModel
import com.norleria.business.screens.pregnancy.PregnancyHistoryScreen
import com.norleria.ui.R
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.pregnancy_history.PregnancyHistoryMain
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PregnancyHistoryFragment :
    AbsFragment<PregnancyHistoryScreen, PregnancyHistoryViewModel>() {
    override val vm: PregnancyHistoryViewModel by lazy { getViewModel() }
    override val layout: Int = R.layout.compose_view

    /**
     * This is null whenever _binding is not a ComposeViewBinding, and setContent then does
     * nothing.
     */
    private val binding: ComposeViewBinding? get() = _binding as? ComposeViewBinding

    override fun bind(view: View): ViewBinding {
        return ComposeViewBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContent()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        // The refresh runs on every resume, including the first one, so coming back to this screen
        // reloads the history instead of keeping the state loaded at creation.
        vm.updatePregnancyHistory()
    }

    override fun onPause() {
        super.onPause()
        removeRetainedView()
        // This turns fitting back on, undoing the edge-to-edge setting from onResume, because the
        // activity window stays in use after this screen leaves.
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
    }

    private fun setContent() {
        binding?.root?.setContent {
            // The content recomposes each time vm.state emits, including after the refresh
            // requested in onResume.
            val mainState = vm.state.collectAsState()

            ProvideWindowInsets {
                PregnancyHistoryMain(mainState.value)
            }
        }
    }
}
