/*
 * Runs an OTP-entry screen as an intent loop. Screen intents queue in a channel, effectOf expands
 * each one into a flow of follow-up intents, and reduce folds those into an immutable
 * InsertOtpState exposed as a StateFlow. One-shot notices such as errors travel separately on the
 * effects channel. Confirming compares the typed code with the server OTP taken from the screen
 * arguments, then registers through the repository and opens the instant-win screen. Resending
 * fetches a new OTP and restarts a 30-second wait before resend and back are allowed again.
 */
package com.norleria.business.contest.logic

import androidx.lifecycle.viewModelScope
import com.norleria.business.contest.screen.InsertOtpScreen
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.contest.InstantWinScreen
import com.norleria.core.errors.InvalidToken
import com.norleria.core.errors.NoConnection
import com.norleria.core.errors.ServerError
import com.norleria.imamma.contest.mvi.toExtractionDetail
import com.norleria.imamma.contest.repository.ContestRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class InsertOtpViewModel : AbsViewModel<InsertOtpScreen>() {

    private val contestRepository: ContestRepository by inject()

    /**
     * UNLIMITED capacity lets action() use trySend without suspending, so a buffer-full failure
     * never drops an intent.
     */
    private val intentChannel = Channel<InsertOtpIntent>(UNLIMITED)
    private val _stateFlow = MutableStateFlow(InsertOtpState())
    /**
     * A rendezvous channel suspends send until the screen collects, so senders launch a separate
     * coroutine rather than block the effect flow.
     */
    private val _effects = Channel<InsertOtpEffect>()

    val state: StateFlow<InsertOtpState> get() = _stateFlow
    val effects: Flow<InsertOtpEffect> = _effects.receiveAsFlow()


    /**
     * Holds the expected code. It stays empty until started() reads the arguments and is replaced
     * after each successful resend.
     */
    private var serverOtp = ""

    // Waiting time before enable resend action (ms)
    private val resendOtpActivationTime = 30000L


    /**
     * Collection is launched before Init is queued, and the unlimited channel would hold Init even
     * if it were not.
     */
    init {
        viewModelScope.launch { handleIntents() }
        // Init starts the first 30-second wait before EnableResendOtp turns resend and back on.
        action(InsertOtpIntent.Init)
    }


    override fun started() {
        super.started()
        // Missing arguments leave the expected code empty.
        serverOtp = arguments?.otp ?: ""
    }


    fun action(insertOtpIntent: InsertOtpIntent) {
        intentChannel.trySend(insertOtpIntent)
    }

    /**
     * Returns the current backEnabled flag. EnableResendOtp and InstantWin set it to true, and
     * DisableResendOtp sets it to false.
     */
    override suspend fun beforeBack() = _stateFlow.value.backEnabled


    // -------------------------------------------------------------------
    // Private functions
    // -------------------------------------------------------------------

    private suspend fun handleIntents() {
        // flatMapMerge collects effect flows concurrently, so a running cooldown delay does not
        // hold up a later CheckOtp or ConfirmOtp. Intents from different flows may reach reduce
        // interleaved.
        intentChannel
            .consumeAsFlow()
            .flatMapMerge { effectOf(it) }
            .collect { reduce(it) }
    }


    /**
     * Intents that need no side work are passed through unchanged as single-item flows.
     */
    private fun effectOf(intent: InsertOtpIntent) = when {

        // Begin
        intent == InsertOtpIntent.Init -> flow {

            // Wait before permit to resend OTP
            delay(resendOtpActivationTime)
            emit(InsertOtpIntent.EnableResendOtp)
        }

        // Confirm inserted OTP
        intent is InsertOtpIntent.ConfirmOtp -> flow {

            // If inserted OTP matches the one sent by server...
            if( intent.otp.contentEquals(serverOtp) ) emit(InsertOtpIntent.Load)
            else {
                // Declare invalid OTP error
                viewModelScope.launch { _effects.send(InsertOtpEffect.InvalidOtpError) }
                // Update state
                emit(InsertOtpIntent.Error)
                // Ends the flow so register() is never called after a mismatch.
                return@flow
            }

            // Register the user
            val register = contestRepository.register()

            // Update state
            emit(InsertOtpIntent.StopLoad)

            // If something went wrong...
            if( register.isFailure ) {
                // Declare error happened and update state
                val error = register.error

                // Known repository error types map to their own effects, and any other failure is
                // reported as InvalidOtpError.
                val effect = when (error) {

                    is InvalidToken -> {
                        InsertOtpEffect.InvalidTokenError
                    }

                    is NoConnection -> {
                        InsertOtpEffect.NoConnectionError
                    }

                    is ServerError -> {
                        InsertOtpEffect.ServerError
                    }

                    else -> {
                        InsertOtpEffect.InvalidOtpError
                    }
                }

                viewModelScope.launch { _effects.send(effect) }

                // Update state
                emit(InsertOtpIntent.Error)

            } else {

                // Get extracted value
                val extractedValue = register.value

                // If nothing is extracted...
                if( extractedValue.extraction == null ) {
                    // Both branches pass the extraction as it is, so a null extraction reaches
                    // InstantWinScreen as a null detail.
                    emit(InsertOtpIntent.InstantWin(null))

                } else {
                    emit(InsertOtpIntent.InstantWin(extractedValue.extraction))
                }
            }
        }

        // Resend OTP
        intent == InsertOtpIntent.ResendOtp -> flow {

            // Disable resend action
            emit(InsertOtpIntent.DisableResendOtp)

            // Send new OTP
            val send = contestRepository.sendOtp()

            // If something went wrong...
            if( send.isFailure ) {
                // Declare error happened and update state
                viewModelScope.launch { _effects.send(InsertOtpEffect.CouldNotSendNewOtpError) }
                // After a failure, resend stays disabled until the delay below finishes.
                emit(InsertOtpIntent.Error)
            } else {
                // Update stored serverOtp
                serverOtp = send.value.otp

                // Ensure user that a new OTP was sent
                viewModelScope.launch { _effects.send(InsertOtpEffect.NewOtpSent) }

                // Update state
                emit(intent)
            }

            // This runs after both success and failure, so resend and back come back 30 seconds
            // after every attempt.
            delay(resendOtpActivationTime)
            emit(InsertOtpIntent.EnableResendOtp)
        }

        else -> flow { emit(intent) }
    }


    /**
     * Each case copies the current state and changes only the flags it names.
     */
    private fun reduce(intent: InsertOtpIntent) {

        when (intent) {

            // Loading register from Server
            InsertOtpIntent.Load -> {
                _stateFlow.value = _stateFlow.value.copy(confirmEnabled = false, editingEnabled = false, confirmLoading = true)
            }

            InsertOtpIntent.StopLoad -> {
                _stateFlow.value = _stateFlow.value.copy(confirmEnabled = false, editingEnabled = false, confirmLoading = false)
            }

            // Error happened
            InsertOtpIntent.Error -> {
                // Unlocks input after a failure. On the register path, StopLoad has already
                // cleared confirmLoading.
                _stateFlow.value = _stateFlow.value.copy(confirmEnabled = true, editingEnabled = true)
            }

            // Check if some OTP is entered
            is InsertOtpIntent.CheckOtp -> {
                // For example, "  " sets confirmEnabled to false and "12" sets it to true.
                _stateFlow.value = _stateFlow.value.copy(confirmEnabled = !intent.otp.isBlank())
            }

            // Allow to resend OTP to server
            InsertOtpIntent.EnableResendOtp -> {
                _stateFlow.value = _stateFlow.value.copy(sendNewOtpEnabled = true, backEnabled = true)
            }

            // Disallow to resend OTP to server
            InsertOtpIntent.DisableResendOtp -> {
                _stateFlow.value = _stateFlow.value.copy(sendNewOtpEnabled = false, backEnabled = false)
            }

            InsertOtpIntent.Back -> {
                back()
            }

            // Open InstantWin screen
            is InsertOtpIntent.InstantWin -> {
                // Enable back button then redirect to InstantWinScreen
                _stateFlow.value = _stateFlow.value.copy(backEnabled = true)
                // backEnabled is set first. The extraction, when present, is then converted to a
                // detail for InstantWinScreen.
                replace( InstantWinScreen(true, intent.extraction?.toExtractionDetail()) )
            }

            else -> {}
        }
    }
}
