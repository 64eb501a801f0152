/*
 * Shows the tutorial intro layout and sends taps on its next image to the view model's next().
 */
package com.norleria.ui.fragments.tutorial

import androidx.appcompat.widget.AppCompatImageView

import com.norleria.business.logic.tutorial.TutorialIntroViewModel
import com.norleria.business.screens.tutorial.TutorialIntroScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialIntroFragment : AbsFragment<TutorialIntroScreen, TutorialIntroViewModel>() {

    override val vm: TutorialIntroViewModel by viewModel()
    override val layout: Int = R.layout.fragment_tutorial_intro

    override fun onStart() {
        super.onStart()
        // This is set in onStart, which can run many times, but setOnClickListener replaces any
        // earlier listener, so one tap never calls next() twice.
        requireView().findViewById<AppCompatImageView>(R.id.iv_tutorial_intro_next).setOnClickListener {
            vm.next()
        }
    }
}
