/*
 * Hosts the OTP entry screen as a Compose view inside a fragment that draws edge to edge under the
 * system bars while it is shown. onViewCreated resolves the screen arguments into the view model
 * once. Each onStart launches a collector that turns view model effects into timed top bar
 * messages, then sets Compose content that renders the view model state and sends user input back
 * as intents. Window insets are observed from the hosting view so padding tracks the status bar,
 * keyboard and navigation bar. onPause calls removeRetainedView and restores system window
 * fitting.
 */
package com.norleria.ui.contest.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ViewWindowInsetObserver
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.norleria.business.contest.logic.InsertOtpEffect
import com.norleria.business.contest.logic.InsertOtpIntent
import com.norleria.business.contest.logic.InsertOtpViewModel
import com.norleria.business.contest.screen.InsertOtpScreen
import com.norleria.business.logic.topbar.Intent
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.models.domain.topbar.TopBarData
import com.norleria.ui.R
import com.norleria.ui.contest.InsertOtp
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.topbar.TopBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.aartikov.alligator.ScreenResolver
import org.koin.android.ext.android.defaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel

@ExperimentalAnimationApi
class InsertOtpFragment : AbsFragment<InsertOtpScreen, InsertOtpViewModel>(){

    /**
     * It shows top bar messages.
     * */
    private val topBarVm : TopBarViewModel by viewModel()

    override val vm: InsertOtpViewModel by viewModel ()

    override val layout = R.layout.compose_view

    /**
     * Casts the binding stored by the base class back to ComposeViewBinding, giving null if it is
     * missing or of another type.
     */
    private fun getBinding() = _binding as? ComposeViewBinding

    override fun bind(view: View): ViewBinding = ComposeViewBinding.bind(view)

    private var insetsObserver: ViewWindowInsetObserver? = null

    private var effectsJob: Job? = null

    /**
     * A transparent status bar plus setDecorFitsSystemWindows(false) lets content draw behind the
     * system bars, and the insets padding in setContent keeps the controls clear of them. onPause
     * reverses only the fitting, not the color.
     */
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        activity?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are resolved only when absent, so a view model that survives recreation keeps
        // the screen it already holds instead of being reset.
        if(vm.arguments == null) {
            val screenResolver = defaultScope.get<ScreenResolver>()
            vm.arguments = screenResolver.getScreen(this)
        }
    }

    /**
     * Content is built on every start, which always comes after onViewCreated has filled the
     * arguments.
     */
    override fun onStart() {
        super.onStart()
        setContent()
    }

    override fun onPause() {
        super.onPause()
        // Window fitting is restored so that whatever is shown next lays out inside the system
        // bars again.
        removeRetainedView()
        activity?.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, true)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
    }

    override fun onStop() {
        super.onStop()
        insetsObserver?.stop()
        insetsObserver = null
        effectsJob?.cancel()
        effectsJob = null
    }

    private fun setContent() {

        // The collector runs in the view model scope and is cancelled in onStop, so it lives only
        // while the fragment is started.
        effectsJob = vm.viewModelScope.launch {
            vm.effects.collect {
                 // Every effect maps to exactly one string, and InvalidTokenError and ServerError
                 // share the server error text. The when is used as an expression, so a new effect
                 // type needs a branch here.
                 val msg = when(it){
                    InsertOtpEffect.InvalidTokenError, InsertOtpEffect.ServerError -> getString(R.string.im_insert_otp_server_error)
                    InsertOtpEffect.NoConnectionError -> getString(R.string.im_error_no_connection_ext)
                    InsertOtpEffect.CouldNotSendNewOtpError -> getString(R.string.im_insert_otp_send_error)
                    InsertOtpEffect.InvalidOtpError -> getString(R.string.im_insert_otp_wrong_error)
                    InsertOtpEffect.NewOtpSent -> getString(R.string.im_insert_otp_send_feedback)
                }

                // NewOtpSent is the only positive feedback and gets the info color. Every other
                // effect is shown with the error color.
                val color = if(it==InsertOtpEffect.NewOtpSent) resources.getColor(R.color.feedback_info) else resources.getColor(
                    R.color.feedback_error, null)

                // Each message is shown for 2000 ms through the shared top bar view model, which
                // the TopBar at the end of the content renders.
                topBarVm.action(Intent.ShowTopBar(TopBarData(
                    message = msg,
                    duration = 2000,
                    color = color
                )))
            }
        }

        // If the binding is null or of another type, nothing is composed.
        getBinding()?.root?.let{ composeView->

            val windowInsets = ViewWindowInsetObserver(composeView).also { insetsObserver = it }.start()

            composeView.setContent {

                // Collecting the state flow here recomposes InsertOtp whenever the view model
                // emits a new state.
                val state by vm.state.collectAsState()

                CompositionLocalProvider(LocalWindowInsets provides windowInsets) {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Each callback becomes one view model intent. CheckOtp and ConfirmOtp
                        // carry the value passed up by InsertOtp, while resend and back carry
                        // none. The enabled flags and the loading indicator are read straight from
                        // state, with fabEnabled taken from backEnabled.
                        InsertOtp(
                            /**
                            * Status bar insets are applied on top; keyboard and navigation bar insets on the sides
                            * and at the bottom.
                            * */
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .composed {
                                    padding(
                                        rememberInsetsPaddingValues(
                                            insets = LocalWindowInsets.current.statusBars,
                                            applyTop = true
                                        )
                                    )
                                }
                                .composed {
                                    val ime = LocalWindowInsets.current.ime
                                    val navigationBars = LocalWindowInsets.current.navigationBars
                                    // Keyed on both inset objects, so the combined keyboard and
                                    // navigation bar type is rebuilt only when one of them
                                    // changes.
                                    val insets = remember(ime, navigationBars) {
                                        derivedWindowInsetsTypeOf(ime, navigationBars)
                                    }
                                    padding(
                                        rememberInsetsPaddingValues(
                                            insets = insets,
                                            applyStart = true,
                                            applyEnd = true,
                                            applyBottom = true
                                        )
                                    )
                                },
                            sendOtpEnabled = state.sendNewOtpEnabled,
                            confirmEnabled = state.confirmEnabled,
                            editingEnabled = state.editingEnabled,
                            backEnabled = state.backEnabled,
                            loading = state.confirmLoading,
                            otpChange = { vm.action(InsertOtpIntent.CheckOtp(it)) },
                            confirmAction = {
                                vm.action(InsertOtpIntent.ConfirmOtp(it))
                            },
                            resendOtpAction = { vm.action(InsertOtpIntent.ResendOtp) },
                            backAction = { vm.action(InsertOtpIntent.Back) })

                        // TopBar is declared after InsertOtp inside the Box, so it draws over the
                        // screen, anchored at the top start.
                        TopBar(Modifier, topBarVm)
                    }
                }
            }
        }
    }


}
