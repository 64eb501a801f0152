/*
 * Shows the email-confirmation screen as Compose content inside a fragment-hosted compose view.
 * onCreateView lets the window draw edge to edge, and onPause turns that off again. Each onStart
 * collects the view model's one-off effects into error messages for the top bar and sets the
 * Compose content. The composable reads the view model's state, and user actions go back to the
 * view model as ConfirmEmailIntent values. Editing the email first asks for confirmation in a
 * bottom sheet.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ViewWindowInsetObserver
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.norleria.business.contest.logic.ConfirmEmailEffect
import com.norleria.business.contest.logic.ConfirmEmailIntent
import com.norleria.business.contest.logic.ConfirmEmailViewModel
import com.norleria.business.contest.screen.ConfirmEmailScreen
import com.norleria.business.logic.topbar.Intent
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.models.domain.topbar.TopBarData
import com.norleria.ui.R
import com.norleria.ui.contest.ConfirmEmail
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.topbar.TopBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@ExperimentalAnimationApi
class ConfirmEmailFragment : AbsFragment<ConfirmEmailScreen, ConfirmEmailViewModel>() {

    /**
     * Koin's viewModel delegate resolves this lazily, on first access.
     */
    override val vm: ConfirmEmailViewModel by viewModel()

    override val layout: Int = R.layout.compose_view

    internal val topBarVm: TopBarViewModel by viewModel()

    /**
     * Evaluates to null when the binding is unset or is not a ComposeViewBinding, and setContent
     * then skips building the UI.
     */
    private val composeBinding get() = _binding as? ComposeViewBinding

    private var effectsJob: Job? = null

    override fun bind(view: View): ViewBinding = ComposeViewBinding.bind(view)

    private var insetsObserver: ViewWindowInsetObserver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Draw edge-to-edge behind a transparent status bar
        activity?.window?.also {
            it.statusBarColor = Color.TRANSPARENT
            // With decor fitting off, content extends under the system bars, so the composable
            // below adds the status-bar inset back as top padding.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment restarts the effect collection
        // and replaces the Compose content.
        setContent()
    }

    override fun onPause() {
        super.onPause()
        removeRetainedView()
        activity?.window?.also {
            // Turns system window fitting back on when the fragment pauses, undoing the change
            // made in onCreateView.
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
    }

    override fun onStop() {
        super.onStop()
        insetsObserver?.stop()
        insetsObserver = null
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.also {
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
    }

    private fun setContent() {
        // Launched in the view model's scope, so the collection is tied to the view model's
        // lifetime, not to the fragment's view.
        effectsJob?.cancel()
        effectsJob = vm.viewModelScope.launch {
            vm.effects.collect { effect ->
                val text =
                    when (effect) {
                        // The when is used as a value and has no else branch, so every effect type
                        // needs a case. An invalid token and a server error show the same message.
                        ConfirmEmailEffect.InvalidTokenError,
                        ConfirmEmailEffect.ServerError -> getString(R.string.im_confirm_email_server_error)
                        ConfirmEmailEffect.NoConnectionError -> getString(R.string.im_error_no_connection_ext)
                    }
                // Builds a top-bar notice with an error background, a timeShown of 2000L and the
                // message chosen above.
                val topBarData = TopBarData(
                    message = text,
                    duration = 2000L,
                    color = resources.getColor(R.color.feedback_error, null)
                )
                topBarVm.action(Intent.ShowTopBar(topBarData))
            }
        }
        composeBinding?.root?.let { root ->
            val windowInsets = ViewWindowInsetObserver(root).also { insetsObserver = it }.start()
            root.setContent {
                // Collected as Compose state, so each new emission recomposes the screen with the
                // latest email and button flags.
                val state by vm.state.collectAsState()
                CompositionLocalProvider(
                    LocalWindowInsets provides windowInsets,
                ) {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The dialog strings are resolved here because stringResource can only be
                        // called from a composable, and the onEdit callback is not one.
                        val editConfirmTitle = stringResource(R.string.im_confirm_email_edit_dialog_title)
                        val editConfirmBody = stringResource(R.string.im_confirm_email_edit_dialog_description)
                        val editConfirmOk = stringResource(R.string.im_confirm_email_edit_dialog_ok)
                        val editConfirmKo = stringResource(R.string.im_confirm_email_edit_dialog_ko)
                        // Confirm and close send intents straight to the view model. Edit opens a
                        // bottom sheet where OK sends EditEmail and then dismisses, and the other
                        // button only dismisses.
                        ConfirmEmail(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .composed {
                                    // Wrapped in composed so the composable
                                    // rememberInsetsPaddingValues can be called while the modifier
                                    // is built. It pads the top by the status-bar inset.
                                    padding(
                                        rememberInsetsPaddingValues(
                                            insets = LocalWindowInsets.current.statusBars,
                                            applyTop = true
                                        )
                                    )
                                },
                            email = state.email,
                            confirmButtonEnabled = state.confirmEnabled,
                            loading = state.confirmLoading,
                            confirmEmailAction = {
                                vm.action(ConfirmEmailIntent.ConfirmEmail)
                            },
                            editEmailAction = {
                                BottomBar.showBottomBar(
                                    title = editConfirmTitle,
                                    body = editConfirmBody,
                                    primaryButtonText = editConfirmOk,
                                    primaryButtonAction = {
                                        vm.action(ConfirmEmailIntent.EditEmail)
                                        it.dismiss()
                                    },
                                    secondaryButtonText = editConfirmKo,
                                    secondaryButtonAction = {
                                        it.dismiss()
                                    },
                                ).show(childFragmentManager, "")
                            },
                            backAction = {
                                vm.action(ConfirmEmailIntent.Back)
                            }
                        )
                        // Placed after ConfirmEmail in the same Box, so the top bar is drawn over
                        // the screen at the top-start corner.
                        TopBar(modifier = Modifier, topBarViewModel = topBarVm)
                    }
                }
            }
        }
    }
}
