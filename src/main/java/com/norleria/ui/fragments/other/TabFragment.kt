/*
 * Fragment that binds the tab screen to its view model and to the fragment_tab layout.
 */
package com.norleria.ui.fragments.other

import com.norleria.business.logic.other.TabViewModel
import com.norleria.business.screens.generic.TabScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabFragment : AbsFragment<TabScreen, TabViewModel>() {

    override val vm: TabViewModel by viewModel()
    override val layout = R.layout.fragment_tab

    override fun onEnterTransitionFinished() {
        super.onEnterTransitionFinished()
        // Reset runs only while the container holds no child fragment, so a child that is already
        // attached is left in place.
        if (childFragmentManager.findFragmentById(R.id.fl_container) == null)
            vm.reset()
    }
}
