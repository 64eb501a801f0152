/*
 * Shows Compose content in a Material bottom sheet dialog built from a layout holding a
 * ComposeView. Content passed before the view exists is stored and applied in onViewCreated, and
 * content passed later goes straight to the view. A close callback runs when the fragment is
 * destroyed. A sheet the system restores without its content closes itself.
 */
package com.norleria.design_system.bottombar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.imamma.design_system.R

class ComposeBottomSheetDialog : BottomSheetDialogFragment() {
    // Content set before the view exists; applied in onViewCreated
    private var composable: (@Composable () -> Unit)? = null
    /**
     * Called from onDestroy, and does nothing unless setClosedAction replaced it.
     */
    private var closedAction: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.base_bottom_bar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet cannot be dismissed by back press or an outside tap, so it must be closed from
        // code.
        this.isCancelable = false

        composable?.let { content ->
            view.findViewById<ComposeView>(R.id.compose_view)
                .setContent {
                    content()
                }
        }
        // A sheet the system restores (after a rotation or process death) has neither its content
        // nor its close callback, and nothing could close it, so it closes itself.
        if (composable == null && savedInstanceState != null) dismiss()
    }


    override fun onDestroy() {
        super.onDestroy()

        closedAction()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * Sets the content right away once the view exists, and otherwise keeps only the latest
     * content for onViewCreated.
     */
    fun setLayoutContent(composable: @Composable () -> Unit) {
        view?.findViewById<ComposeView>(R.id.compose_view)?.setContent {
            composable()
        } ?: run {
            this.composable = composable
        }
    }

    fun setClosedAction(closedAction: () -> Unit) {
        this.closedAction = closedAction
    }

    companion object {
        fun newInstance() = ComposeBottomSheetDialog()
    }
}
