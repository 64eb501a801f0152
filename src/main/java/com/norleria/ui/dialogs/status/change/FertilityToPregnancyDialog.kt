/*
 * A confirmation dialog whose onStart sizes the window and wires two buttons. Close defers
 * entirely to the view model, while done confirms through the view model and then dismisses the
 * dialog itself.
 */
package com.norleria.ui.dialogs.status.change

import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.norleria.business.logic.status.change.FertilityToPregnancyViewModel
import com.norleria.business.screens.status.change.FertilityToPregnancyScreen
import com.norleria.commons.dp
import com.norleria.commons.screenWidth
import com.norleria.ui.R
import com.norleria.ui.dialogs.AbsDialogFragment
import com.norleria.ui.views.common.ImButton

import org.koin.androidx.viewmodel.ext.android.viewModel

class FertilityToPregnancyDialog : AbsDialogFragment<FertilityToPregnancyScreen, FertilityToPregnancyViewModel>() {

    override val vm: FertilityToPregnancyViewModel by viewModel()
    override val layout = R.layout.dialog_add_pregnancy_confirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ImDialogWindow)
    }

    override fun onStart() {
        super.onStart()
        // Width is the screen width less 25.dp() per side, leaving that margin on both edges;
        // height follows the content.
        dialog?.window?.setLayout(screenWidth() - 25.dp() * 2, ViewGroup.LayoutParams.WRAP_CONTENT)

        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            vm.close()
        }
        requireView().findViewById<ImButton>(R.id.bt_done).setOnClickListener {
            // confirm runs before dismiss, so the view model acts while the dialog still exists.
            vm.confirm()
            dismiss()
        }
    }

}
