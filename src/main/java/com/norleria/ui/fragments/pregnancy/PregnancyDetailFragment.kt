/*
 * Puts the pregnancy detail Compose screen inside a fragment. The view model's state is passed to
 * PregnancyDetailMain, and the delete action from that screen calls vm.delete(). The view model's
 * event stream is also collected, and a PregnancyDeleteFailed event shows an alert dialog. While
 * the fragment is resumed, the window draws edge to edge and ProvideWindowInsets supplies the
 * insets; onPause turns decor fitting back on.
 */
package com.norleria.ui.fragments.pregnancy

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.google.accompanist.insets.ProvideWindowInsets
import com.norleria.business.logic.pregnancy.PregnancyDetailEvent
import com.norleria.business.logic.pregnancy.PregnancyDetailViewModel
import com.norleria.business.screens.pregnancy.PregnancyDetailScreen
import com.norleria.ui.R
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.pregnancy.PregnancyDetailMain
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PregnancyDetailFragment : AbsFragment<PregnancyDetailScreen, PregnancyDetailViewModel>() {
    override val vm: PregnancyDetailViewModel by lazy { getViewModel() }
    override val layout: Int = R.layout.compose_view

    /**
     * This is null whenever _binding is not a ComposeViewBinding, and setContent then sets no
     * content.
     */
    private val binding: ComposeViewBinding? get() = _binding as? ComposeViewBinding

    override fun bind(view: View): ViewBinding {
        return ComposeViewBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is set only after the view is created, so binding can resolve to the inflated
        // compose_view layout.
        setContent()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            // With false, the content draws behind the system bars and has to apply insets itself
            // through ProvideWindowInsets.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
    }

    override fun onPause() {
        super.onPause()
        removeRetainedView()
        activity?.window?.let {
            // This is set back to true on pause, so the activity window fits the system bars again
            // after this screen leaves.
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
    }

    private fun setContent() {
        binding?.root?.setContent {
            // collectAsState recomposes the content on each emission of vm.state, and
            // mainState.value holds the latest state.
            val mainState = vm.state.collectAsState()
            val scope = rememberCoroutineScope()


            LaunchedEffect(Unit) {
                // Only PregnancyDeleteFailed is matched, so any other event passes through the
                // when with no effect.
                vm.event.collect { event ->
                    when (event) {
                        PregnancyDetailEvent.PregnancyDeleteFailed -> {
                            // context is null when the fragment is not attached, and then no
                            // dialog is shown.
                            context?.let { context ->
                                AlertDialog.Builder(context)
                                    .setTitle("Ops!")
                                    .setMessage("Qualcosa è andato storto durante l'operazione, la preghiamo di riprovare più tardi")
                                    .setPositiveButton("Ok") { d, _ -> d?.dismiss() }
                                    .show()
                            }
                        }
                    }
                }
            }

            ProvideWindowInsets {
                // The lambda waits to call vm.delete() until PregnancyDetailMain invokes it.
                PregnancyDetailMain(
                    mainState.value,
                    { vm.delete() }
                )
            }
        }
    }
}
