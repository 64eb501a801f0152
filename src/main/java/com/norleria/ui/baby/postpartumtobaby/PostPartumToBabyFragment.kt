/*
 * Hosts the Compose completion screen in a fragment whose layout is one ComposeView; once the view
 * exists, its content collects the view model's state and sends confirm taps to vm.onConfirm,
 * while onResume and onPause switch the window into and out of edge-to-edge drawing.
 */
package com.norleria.ui.baby.postpartumtobaby

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.google.accompanist.insets.ProvideWindowInsets
import com.norleria.business.logic.baby.PostPartumToBabyViewModel
import com.norleria.business.screens.baby.PostPartumToBabyScreen
import com.norleria.ui.R
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PostPartumToBabyFragment : AbsFragment<PostPartumToBabyScreen, PostPartumToBabyViewModel>() {
    override val vm : PostPartumToBabyViewModel by viewModel()
    override val layout = R.layout.compose_view
    /**
     * Null when the base class holds no binding or one of another type, so callers must use safe
     * calls.
     */
    private val binding: ComposeViewBinding? get() = _binding as? ComposeViewBinding

    override fun bind(view: View): ViewBinding {
        return ComposeViewBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContent()
    }

    private fun setContent() {
        binding?.root?.setContent {
            // Collecting inside setContent ties the subscription to the composition and recomposes
            // on each new state.
            val state = vm.state.collectAsState()
            ProvideWindowInsets {
                PostPartumToBabyCompleteView(state) { vm.onConfirm() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            it.statusBarColor = Color.TRANSPARENT
            // With decor fitting off, content runs under the system bars, and the view's insets
            // padding keeps it clear of them.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
    }

    override fun onPause() {
        super.onPause()
        removeRetainedView()
        activity?.window?.let {
            // Restoring fitting on pause keeps the next screen from inheriting edge-to-edge
            // layout.
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
    }

}
