/*
 * Connects a contest screen built in Compose to an MVI loop. Each model passed to render goes into
 * a StateFlow that the Compose content collects, so every new model redraws ContestMain. One-off
 * events are sent to the injected callbacks or shown as a timed message in the shared top bar.
 * User actions on the screen become ContestIntent values sent through dispatch. The only local
 * change to the model that skips an intent is restoring the privacy checkbox after a cancelled
 * confirmation.
 */
package com.norleria.ui.contest.views

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.norleria.business.logic.topbar.Intent
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.imamma.contest.mvi.ContestIntent
import com.norleria.imamma.contest.mvi.ContestSingleEvent
import com.norleria.imamma.contest.mvi.ContestView
import com.norleria.imamma.design_system.TopBarFeedbackType
import com.norleria.models.domain.topbar.TopBarData
import com.norleria.mvi.AbstractMviView
import com.norleria.ui.contest.ContestMain
import com.norleria.ui.topbar.TopBar
import kotlinx.coroutines.flow.MutableStateFlow

@ExperimentalAnimationApi
@ExperimentalFoundationApi
internal class ContestViewImpl(
    view: ComposeView,
    private val topBarViewModel: TopBarViewModel,
    private val externalEvent: (model: ContestView.Model, event: ContestSingleEvent) -> Unit,
    private val silentError: (error: ContestSingleEvent.SilentError) -> Unit,
    private val navigateBack: () -> Unit,
    private val rulesAction: (url: String) -> Unit,
    private val prizeAction: (prize: ContestView.Prize) -> Unit,
    private val confirmUncheckPrivacy: (() -> Unit, () -> Unit) -> Unit,
    private val colorForFeedbackType: (TopBarFeedbackType) -> Int,
    private val deniedExtraction: () -> Unit
) : AbstractMviView<ContestView.Model, ContestSingleEvent, ContestIntent>() {

    /**
     * Starts as Loading, so the first frame drawn before any render shows the loading state. The
     * stored model is also what singleEvent passes to externalEvent.
     */
    private val state = MutableStateFlow<ContestView.Model>(ContestView.Model.Loading)

    /**
     * Only replaces the flow value. The collectAsState in initWithCompose picks up the change and
     * recomposes.
     */
    override fun render(model: ContestView.Model) {
        state.value = model
    }

    override fun singleEvent(singleEvent: ContestSingleEvent) {
        // Navigation and login events go out together with the model held at that moment, so the
        // receiver sees the state that led to them. Any event not matched here is ignored.
        when (singleEvent) {
            is ContestSingleEvent.GoToExtraction,
            ContestSingleEvent.GoToParticipate,
            ContestSingleEvent.GoToLogin,
            ContestSingleEvent.AutoLogin,
            ContestSingleEvent.GoToRegister -> externalEvent(state.value, singleEvent)
            is ContestSingleEvent.ShowTopFeedback -> {
                // Every feedback message gets the same fixed 2000L duration. Its background comes
                // from the injected colorForFeedbackType, which maps the event's feedback type to
                // a color Int.
                val feedbackData: TopBarData = TopBarData(
                    message = singleEvent.message,
                    duration = 2000L,
                    color = colorForFeedbackType(singleEvent.type)
                )
                // Goes through the shared TopBarViewModel, so the message shows in the TopBar
                // composable drawn above the content.
                topBarViewModel.action(Intent.ShowTopBar(feedbackData))
            }
            is ContestSingleEvent.SilentError -> silentError(singleEvent)
            is ContestSingleEvent.GoToExtractionDenied -> deniedExtraction()
            else -> {}
        }
    }

    fun autoLoginSuccess() {
        dispatch(ContestIntent.LoginSuccess)
    }

    fun autoLoginFailure(errorMessage: String?) {
        // A null message becomes an empty string, so LoginFailed always gets a non-null text.
        dispatch(ContestIntent.LoginFailed(errorMessage.orEmpty()))
    }

    /**
     * The content is set as soon as the object is built, so the ComposeView passed in is fully set
     * up before construction returns.
     */
    init {
        initWithCompose(view)
    }

    fun initWithCompose(composeView: ComposeView) {
        composeView.setContent {
            // Turns the flow into Compose state, so reading stateListener.value in composition or
            // in callbacks gives the latest rendered model.
            val stateListener = state.collectAsState()

            ProvideWindowInsets {
                Box {
                    ContestMain(
                        modifier = Modifier
                            .composed {
                                // Adds top padding only, sized to the status bar inset.
                                padding(
                                    rememberInsetsPaddingValues(
                                        insets = LocalWindowInsets.current.statusBars,
                                        applyStart = false,
                                        applyTop = true,
                                        applyEnd = false,
                                        applyBottom = false
                                    )
                                )
                            }
                            .composed {
                                // Pads the start, end and bottom edges by the navigation bar
                                // insets. It is added after the status bar padding, so both
                                // paddings apply.
                                padding(
                                    rememberInsetsPaddingValues(
                                        insets = LocalWindowInsets.current.navigationBars,
                                        applyStart = true,
                                        applyEnd = true,
                                        applyBottom = true
                                    )
                                )
                            },
                        model = stateListener.value,
                        backAction = navigateBack,
                        rulesAction = rulesAction,
                        prizeAction = prizeAction,
                        loginAction = {
                            dispatch(ContestIntent.NavigateToLogin)
                        },
                        registerAction = {
                            dispatch(ContestIntent.NavigateToRegister)
                        },
                        policyChanged = {
                            if (it) {
                                dispatch(ContestIntent.SetPolicyCheckbox(it))
                            } else {
                                // Captured when the box is unchecked, so a later cancel restores
                                // from this snapshot and not from any model rendered in between.
                                val currentState = stateListener.value
                                // A participating user must confirm before unchecking; on cancel the box is checked again
                                if (currentState is ContestView.Model.Loaded
                                    && currentState.user.userState == ContestView.UserState.LoggedParticipating
                                ) {
                                    confirmUncheckPrivacy(
                                        {
                                            dispatch(ContestIntent.SetPolicyCheckbox(it))
                                        }, {
                                            // The cancel path writes the state directly and sends
                                            // no intent, so the checkbox shows as checked again on
                                            // screen only.
                                            state.value = currentState.copy(
                                                user = currentState.user.copy(
                                                    policyCheckbox = true
                                                )
                                            )
                                        }
                                    )
                                } else {
                                    dispatch(ContestIntent.SetPolicyCheckbox(it))
                                }
                            }
                        },
                        participateAction = {
                            dispatch(ContestIntent.NavigateToParticipate)
                        },
                        extractionAction = { dispatch(ContestIntent.OpenExtraction(it.type)) },
                        retryAction = {
                            dispatch(ContestIntent.LoadContest)
                        }
                    )
                    // Placed after ContestMain inside the Box, so the top bar is drawn over the
                    // contest content and not beside it.
                    TopBar(
                        modifier = Modifier,
                        topBarViewModel = topBarViewModel
                    )
                }
            }
        }
    }
}
