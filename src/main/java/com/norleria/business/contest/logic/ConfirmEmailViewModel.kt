/*
 * Drives the email confirmation screen with an intent loop. Intents passed to action are queued in
 * a channel, and effectOf expands each one into a flow of follow-up intents. The reduce method
 * applies those intents to the state flow, or navigates. Sending the OTP goes through the contest
 * repository with loading state switched on around the call. Failures become one-off effects on a
 * separate channel, and results from the profile edit screen come back in as EmailChanged intents.
 */
package com.norleria.business.contest.logic

import androidx.lifecycle.viewModelScope

import com.norleria.business.contest.screen.ConfirmEmailScreen
import com.norleria.business.contest.screen.InsertOtpScreen
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.profile.ProfileEditScreen
import com.norleria.business.screens.profile.ProfileEditScreenResult
import com.norleria.core.errors.InvalidToken
import com.norleria.core.errors.NoConnection
import com.norleria.data.UserRepository
import com.norleria.imamma.contest.repository.ContestRepository
import com.norleria.models.enums.ProfileSettingType

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult

import org.koin.core.component.inject

class ConfirmEmailViewModel(
) : AbsViewModel<ConfirmEmailScreen>() {

    private val userRepository: UserRepository by inject()
    private val contestRepository: ContestRepository by inject()

    /**
     * Unlimited capacity means trySend only fails if the channel is closed, so intents sent before
     * collection starts are buffered rather than dropped.
     */
    private val intentChannel = Channel<ConfirmEmailIntent>(capacity = Channel.UNLIMITED)

    private val _stateFlow = MutableStateFlow(ConfirmEmailState())

    /**
     * With a rendezvous channel, each send suspends until a collector receives the effect, so an
     * effect is delivered once and waits while nothing is collecting.
     */
    private val _effects = Channel<ConfirmEmailEffect>(Channel.RENDEZVOUS)
    val effects: Flow<ConfirmEmailEffect> = _effects.receiveAsFlow()

    init {
        expectsResults = true

        viewModelScope.launch {
            handleIntents()
        }

        // Init is buffered in the channel and becomes EmailChanged with the stored user email,
        // which fills in the initial state.
        action(ConfirmEmailIntent.Init)
    }

    val state: StateFlow<ConfirmEmailState>
        get() = _stateFlow

    override fun result(screenClass: Class<out Screen>?, result: ScreenResult) {

        if (result is ProfileEditScreenResult) {
            when (result) {
                is ProfileEditScreenResult.EmailChanged -> {
                    action(ConfirmEmailIntent.EmailChanged(email = result.email))
                }
                ProfileEditScreenResult.Canceled -> Unit
            }
        }
    }

    fun action(confirmEmailIntent: ConfirmEmailIntent) {
        intentChannel.trySend(confirmEmailIntent)
    }

    // Each intent is mapped to a flow of follow-up intents, which are then reduced into state.
    private suspend fun handleIntents() {
        // flatMapMerge collects inner flows concurrently, so a pending sendOtp does not block
        // later intents, and intents from different inner flows may interleave.
        intentChannel.consumeAsFlow()
            .flatMapMerge(transform = ::effectOf)
            .collect { intent ->
                reduce(intent)
            }
    }

    private fun effectOf(intent: ConfirmEmailIntent): Flow<ConfirmEmailIntent> {
        return when (intent) {
            ConfirmEmailIntent.Init -> flow {
                emit(ConfirmEmailIntent.EmailChanged(email))
            }
            ConfirmEmailIntent.ConfirmEmail -> flow {
                emit(ConfirmEmailIntent.Load)
                val either = contestRepository.sendOtp()
                emit(ConfirmEmailIntent.StopLoad)
                if (either.isFailure) {
                    val effect = when (either.error) {
                        is InvalidToken -> ConfirmEmailEffect.InvalidTokenError
                        is NoConnection -> ConfirmEmailEffect.NoConnectionError
                        else -> ConfirmEmailEffect.ServerError
                    }
                    // The send runs in its own coroutine because a rendezvous send would hold this
                    // flow until the UI receives it; launching it lets Error reach reduce right
                    // away.
                    viewModelScope.launch { _effects.send(effect) }
                    emit(ConfirmEmailIntent.Error)
                } else {
                    emit(ConfirmEmailIntent.EmailConfirmed(either.value.otp))
                }
            }
            else -> flow {
                // Any other intent passes through unchanged, so reduce handles it directly.
                emit(intent)
            }
        }
    }

    private fun reduce(intent: ConfirmEmailIntent) {
        when (intent) {
            is ConfirmEmailIntent.EmailChanged -> {
                _stateFlow.value = _stateFlow.value.copy(
                    confirmEnabled = intent.email.isNotBlank(),
                    email = intent.email
                )
            }
            ConfirmEmailIntent.Load -> {
                _stateFlow.value = _stateFlow.value.copy(
                    confirmLoading = true,
                    confirmEnabled = false
                )
            }
            ConfirmEmailIntent.StopLoad -> {
                // Confirm stays disabled here; the Error or EmailConfirmed intent that follows
                // decides whether it is enabled again.
                _stateFlow.value = _stateFlow.value.copy(
                    confirmLoading = false,
                    confirmEnabled = false
                )
            }
            ConfirmEmailIntent.Error -> {
                _stateFlow.value = _stateFlow.value.copy(
                    confirmLoading = false,
                    confirmEnabled = true
                )
            }
            ConfirmEmailIntent.Back -> back()
            is ConfirmEmailIntent.EmailConfirmed -> {
                _stateFlow.value = _stateFlow.value.copy(
                    confirmLoading = false,
                    confirmEnabled = true
                )
                // The OTP returned by sendOtp is passed to the next screen.
                navigate(InsertOtpScreen(intent.otp))
            }
            ConfirmEmailIntent.EditEmail -> {
                navigate(ProfileEditScreen(ProfileSettingType.Email))
            }
            else -> Unit
        }
    }

    /**
     * This is empty when there is no user or no email, which makes Init leave confirm disabled.
     */
    private val email: String
        get() = userRepository.user?.email.orEmpty()
}
