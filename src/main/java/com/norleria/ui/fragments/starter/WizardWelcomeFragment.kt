/*
 * Shows the wizard's welcome screen, where a new user can begin or an existing user can go to
 * sign-in. The button for registered users is shown only when authentication is enabled for the
 * current locale.
 */
package com.norleria.ui.fragments.starter

import android.view.View

import com.norleria.business.logic.starter.WizardWelcomeViewModel
import com.norleria.business.screens.starter.WizardWelcomeScreen
import com.norleria.models.config.FeaturesConfigByLocale
import com.norleria.models.config.LocaleConfig
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment

import kotlinx.android.synthetic.main.fragment_wizard_welcome.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class WizardWelcomeFragment : AbsFragment<WizardWelcomeScreen, WizardWelcomeViewModel>() {

    override val vm: WizardWelcomeViewModel by viewModel()
    override val layout = R.layout.fragment_wizard_welcome

    override fun onStart() {
        super.onStart()

        bt_wizard_welcome_new.setOnClickListener { vm.begin() }
        bt_wizard_welcome_registered.setOnClickListener { vm.alreadyRegistered() }

        // INVISIBLE hides the button but keeps its space in the layout, so the other views do not
        // shift. The check runs on every start, so it follows the locale in use at that moment.
        bt_wizard_welcome_registered.visibility = if (FeaturesConfigByLocale.isAuthEnabledForLocale(LocaleConfig.getCurrentLocale())) View.VISIBLE else View.INVISIBLE
    }
}
