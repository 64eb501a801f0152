/*
 * Shows the premium offer screen with a toolbar, a register button and an options menu whose login
 * item is passed to the view model.
 */
package com.norleria.ui.fragments.features

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.norleria.business.logic.features.PremiumViewModel
import com.norleria.business.screens.features.PremiumScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumFragment : AbsFragment<PremiumScreen, PremiumViewModel>() {

    override val vm: PremiumViewModel by viewModel()
    override val layout: Int = R.layout.fragment_premium

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, after the view exists, so the toolbar is set again each time the
        // fragment starts.
        toolbar = requireView().findViewById<Toolbar>(R.id.tb_premium)
        requireView().findViewById<ImButton>(R.id.bt_premium_register).setOnClickListener { vm.register() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called, and the
        // login item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.premium_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the login item is acted on. The super call runs for every item, and its result
            // is what this method returns.
            R.id.it_premium_login -> vm.login()
        }

        return super.onOptionsItemSelected(item)
    }

}
