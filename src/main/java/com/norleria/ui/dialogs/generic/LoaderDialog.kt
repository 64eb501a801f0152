/*
 * Shows a blocking loader as a frameless dialog over the whole screen. Cancelling is turned off
 * once the view exists. onStart pins the window to the top-left corner, and onResume zeroes its
 * offsets and stretches it to screenWidth() by screenHeight().
 */
package com.norleria.ui.dialogs.generic

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norleria.business.logic.starter.LoaderViewModel
import com.norleria.business.screens.starter.LoaderScreen
import com.norleria.commons.screenHeight
import com.norleria.commons.screenWidth
import com.norleria.ui.R
import com.norleria.ui.dialogs.AbsDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoaderDialog : AbsDialogFragment<LoaderScreen, LoaderViewModel>() {

    override val vm: LoaderViewModel by viewModel()
    override val layout = R.layout.dialog_loader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.PhotoDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            // Back presses and outside touches cannot dismiss it, so it stays until closed from
            // code.
            isCancelable = false
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.START or Gravity.TOP)
    }

    override fun onResume() {
        super.onResume()
        // Zero offsets from the top-left gravity set in onStart put the window flush with the
        // corner, so the full-screen size below covers the display without a gap.
        dialog?.window?.attributes?.apply {
            x = 0
            y = 0
        }
        dialog?.window?.setLayout(screenWidth(), screenHeight())
    }

}
