/*
 * Runs the tutorial pager while the fragment is visible. On start it ties the dots view to the
 * pager, keeps one page on each side laid out and attaches a new TutorialAdapter over the view
 * model.
 */
package com.norleria.ui.fragments.tutorial

import androidx.viewpager2.widget.ViewPager2

import com.norleria.business.logic.tutorial.TutorialViewModel
import com.norleria.business.screens.tutorial.TutorialScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.tutorial.TutorialAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.pagerdots.PagerDotsView

import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialFragment : AbsFragment<TutorialScreen, TutorialViewModel>() {

    override val vm: TutorialViewModel by viewModel()
    override val layout: Int = R.layout.fragment_tutorial

    override fun onStart() {
        super.onStart()

        requireView().findViewById<PagerDotsView>(R.id.pdv_tutorial)
            .setupWithViewPager(requireView().findViewById(R.id.vp_tutorial), 5)

        requireView().findViewById<ViewPager2>(R.id.vp_tutorial).offscreenPageLimit = 1
        requireView().findViewById<ViewPager2>(R.id.vp_tutorial).adapter = TutorialAdapter(vm)
    }

    override fun onResume() {
        super.onResume()
        val pager = requireView().findViewById<ViewPager2>(R.id.vp_tutorial)
        if (pager.adapter == null) pager.adapter = TutorialAdapter(vm)
    }

    override fun onPause() {
        super.onPause()
        // Dropping the adapter here means that every onResume or onStart after a pause attaches a
        // newly built TutorialAdapter rather than reusing the old one.
        requireView().findViewById<ViewPager2>(R.id.vp_tutorial).adapter = null
    }
}
