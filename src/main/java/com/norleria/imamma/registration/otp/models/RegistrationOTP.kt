/*
 * Defines the contract for the registration OTP screen: the intents it accepts, the intents raised
 * internally, its one-off events, and its model with a starting value. Each intent is tagged
 * through marker interfaces as a state change, a logic step, a single event or an asynchronous
 * action, and the tag alone decides its kind.
 */
package com.norleria.imamma.registration.otp.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.models.RegistrationValidationError
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object RegistrationOTP {

    //SCREEN INTENTS AND SINGLE EVENTS

    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    /**
     * RequestNewOtp is the only asynchronous action here; every other action is synchronous.
     */
    sealed interface AsyncAction : Action, AsyncIntent

    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    //INTENTS
    sealed class Intent {
        data class SetOtp(val otp: String) : Intent(), StateAction
        /**
         * Carries the server OTP and the SMS id together, while InternalIntent has separate state
         * actions for each value.
         */
        data class OtpSent(val serverOtp: String, val confirmSmsId: Long) : Intent(), LogicAction
        data class OtpFailed (val validationError : RegistrationValidationError) : Intent(), LogicAction
        object RequestNewOtp : Intent(), AsyncAction
        object ConfirmOtp : Intent(), LogicAction
        object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    object InternalIntent {
        /**
         * Unlike the other internal intents, this one also extends Intent, and its nullable
         * countdown matches Model.countDown.
         */
        data class SetCountDownOtp(val countdown: Long?) : Intent(), StateAction
        data class ValidationError(val registrationValidationError: RegistrationValidationError) : SingleEventAction
        data class Loading(val loading: Boolean) : StateAction
        data class OtpSent(val serverOtp: String) : StateAction
        data class SetConfirmSmsId(val confirmSmsId: Long) : StateAction
        /**
         * Both a single event and a navigation target, carrying the registration builder forward.
         */
        data class NextStep(val registrationBuilder: RegistrationObject.Builder) : SingleEventAction, NavigationAction.NavigateTo
    }

    //SIDE EFFECT
    sealed class SingleEvent {
        data class ShowValidationError(val registrationValidationError: RegistrationValidationError) : SingleEvent(), SingleEventAction
        data class SendNewOtp(val completePhoneNumber: String) : SingleEvent(), SingleEventAction
    }

    //MODEL
    data class Model(
        val countDown: Long?,
        val otp: String?,
        val backEnabled: Boolean,
        val confirmEnabled: Boolean,
        val newOtpButtonEnabled: Boolean,
        val otpEditEnabled: Boolean,
    )

    /**
     * Starts with no countdown and no OTP, and only OTP editing enabled.
     */
    fun initialModel() = Model(
        countDown = null,
        otp = null,
        backEnabled = false,
        confirmEnabled = false,
        newOtpButtonEnabled = false,
        otpEditEnabled = true,
    )
}
