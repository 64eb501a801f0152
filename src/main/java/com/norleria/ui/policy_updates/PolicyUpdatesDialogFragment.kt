/*
 * Shows policy update content full screen in a dialog whose layout holds a ComposeView.
 * onCreateView inflates that layout, then onViewCreated sizes the window and puts the
 * PolicyUpdates composable into the layout's first child, wiring its callbacks to the
 * constructor's lambdas. The instance is retained across a rotation; one the system restores
 * after process death, made without them, closes itself.
 */
package com.norleria.ui.policy_updates

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.get
import androidx.fragment.app.DialogFragment
import com.norleria.imamma.policy_updates.models.business.PolicyUpdates

class PolicyUpdatesDialogFragment(
    private val policyUpdates: PolicyUpdates? = null,
    private val clickAction : (link : String) -> Unit = {},
    private val closeAction : () -> Unit = {},
) : DialogFragment() {

    init {
        // Kept across a rotation, so the dialog keeps its model and callbacks.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.norleria.ui.R.layout.dialog_compose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The transparent background and match-parent size leave only the composable's own drawing
        // visible across the whole screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // A dialog the system restores after process death has neither its model nor its callbacks,
        // so it closes itself.
        if (policyUpdates == null) return dismiss()

        (view as ViewGroup).get(0).let { it as ComposeView }.apply {
            setContent {
                // A click always passes the model's url, whatever was tapped; closing dismisses
                // the dialog first, then calls closeAction.
                com.norleria.ui.policy_updates.PolicyUpdates(
                    content = policyUpdates.content,
                    clickAction = {
                        clickAction(policyUpdates.url)
                    },
                    closeAction = {
                        dismiss()
                        closeAction()
                    },
                )
            }
        }
    }
}
