/*
 * Runs the login screen. In onStart it wires up the toolbar, a Compose top bar that shows error
 * banners, the field validators and the form's validation callback. That callback copies the form
 * output into vm.output and then either shows an error or calls vm.login. The form is cleared and
 * then refilled from vm.output, while onResume and onPause switch edge-to-edge drawing on and off.
 */
package com.norleria.ui.fragments.starter

import android.graphics.Color
import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.norleria.business.logic.starter.LoginViewModel
import com.norleria.business.logic.topbar.Intent
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.commons.delayMillis
import com.norleria.commons.hideKeyboard
import com.norleria.models.domain.topbar.TopBarData
import com.norleria.ui.R
import com.norleria.ui.databinding.FragmentLoginBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.topbar.TopBar
import com.norleria.ui.underline
import com.norleria.ui.validation.impls.EmailValidator
import com.norleria.ui.validation.impls.PassThroughValidator
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Fragment with the login form.
 *
 * @property vm A [LoginViewModel] fragment view model.
 * @property layout A [LoginFragment] XML layout
 */
@ExperimentalAnimationApi
class LoginFragment : AbsFragment<LoginScreen, LoginViewModel>() {

    override val vm: LoginViewModel by viewModel()
    override val layout = R.layout.fragment_login

    /**
     * This is null when _binding is unset or is another binding type, so every view access below
     * uses safe calls and silently does nothing in those cases.
     */
    private val binding: FragmentLoginBinding?
        get() = _binding as? FragmentLoginBinding

    private val topBarViewModel: TopBarViewModel by viewModel()

    override fun onStart() {
        super.onStart()

        binding?.tbLogin?.let { toolbar = it }
        binding?.composeView?.setContent {
            TopBar(Modifier, topBarViewModel)
        }

        binding?.efLoginEmail?.validator = EmailValidator(getString(R.string.im_login_email_field), false)
        binding?.efLoginPassword?.validator = PassThroughValidator()

        binding?.fmLogin?.validationAction = { error ->
            binding?.fmLogin?.output()?.let { vm.output = it as Map<String, Any> }

            if (error != null) {
                showTopBarError(error.message.orEmpty())
            } else {
                val email = (vm.output["email"] as String).trim().lowercase(Locale.getDefault())
                val password = (vm.output["password"] as String).trim()

                binding?.root?.let { it.hideKeyboard() }
                // The button stays disabled after submitting, and in this class only errorAction
                // turns it back on.
                binding?.btLogin?.isEnabled = false
                vm.login(email, password)
            }
        }

        // The form is emptied first and then refilled with the last saved vm.output after 200 ms.
        binding?.fmLogin?.clear()
        delayMillis(200L) {
            binding?.fmLogin?.restore(vm.output)
        }

        binding?.tvLoginForgotPassword?.underline()
        binding?.tvLoginForgotPassword?.setOnClickListener {
            binding?.fmLogin?.let { form ->
                vm.forgotPassword(form.output()["email"] as? String ?: "")
            }
        }

        // Registration is not offered during the onboarding flow.
        if (vm.isOnboardingFlow()) {
            binding?.tvLoginRegister?.visibility = View.GONE
            binding?.tvLoginNotRegistered?.visibility = View.GONE
        }
        binding?.tvLoginRegister?.setOnClickListener {
            binding?.fmLogin?.let { form ->
                vm.register(form.output()["email"] as? String ?: "")
            }
        }

        // The message text wins over messageRes. If both are null no banner appears, but the
        // button is still re-enabled.
        vm.errorAction = {
            binding?.btLogin?.isEnabled = true

            it.message?.let { msg ->
                showTopBarError(msg)
            } ?: it.messageRes?.let { res ->
                showTopBarError(resources.getString(res))
            }
        }
    }

    override fun bind(view: View): ViewBinding = FragmentLoginBinding.bind(view)

    override fun onResume() {
        super.onResume()

        activity?.window?.let { window ->
            window.statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    override fun onPause() {
        super.onPause()
        removeRetainedView()

        // This undoes the setDecorFitsSystemWindows(false) set in onResume, so other screens lay
        // out normally.
        activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
    }

    private fun showTopBarError(message: String) {
        // The banner carries the message, the value 1500 and the im_red color, and it is passed to
        // TopBarViewModel as a ShowTopBar intent.
        val topBarData = TopBarData(message, 1500, ContextCompat.getColor(requireContext(), R.color.im_red))
        topBarViewModel.action(Intent.ShowTopBar(topBarData))
    }
}
