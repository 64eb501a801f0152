/*
 * Defines the data and message types for the registration access step. The form model holds
 * username, email, password, confirmation and a continue flag. Messages are split into user
 * intents, one-shot events and internal intents. Each message implements marker interfaces from
 * the mvi package, so that one sealed Action hierarchy tags it as sync or async, and as state,
 * single-event, logic or navigation.
 */
package com.norleria.imamma.registration.access.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.models.RegistrationValidationError
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object RegistrationAccess {
    /**
     * Every text field starts empty while continueEnabled already starts true.
     */
    fun initialModel(): Model {
        return Model(
            username = "",
            email = "",
            password = "",
            confirmPassword = "",
            continueEnabled = true
        )
    }

    data class Model(
        val username: String,
        val email: String,
        val password: String,
        val confirmPassword: String,
        val continueEnabled: Boolean
    )

    /**
     * Every message shares Action, and each sealed sub-interface adds one mvi marker; a single
     * class may implement several of them at once.
     */
    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent
    /**
     * Several names here (EmailAlreadyUsed, UsernameAlreadyUsed, NoInternet, GenericError) also
     * exist under SingleEvent as separate types, so references must be qualified.
     */
    sealed class Intent {
        data class SetUsername(val username: String): Intent(), StateAction
        data class SetEmail(val email: String): Intent(), StateAction
        data class SetPassword(val password: String): Intent(), StateAction
        data class SetConfirmPassword(val confirmPassword: String): Intent(), StateAction
        object EmailAlreadyUsed: Intent(), SingleEventAction
        object UsernameAlreadyUsed: Intent(), SingleEventAction
        object NoInternet: Intent(), SingleEventAction
        object GenericError: Intent(), SingleEventAction
        /**
         * ConfirmData and Continue are the only intents tagged as asynchronous.
         */
        object ConfirmData: Intent(), AsyncAction
        object Continue: Intent(), AsyncAction
        /**
         * Back is both a single event and a NavigateBack navigation action.
         */
        object Back: Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    sealed class SingleEvent {
        data class ShowValidationError(val registrationValidationError: RegistrationValidationError): SingleEvent(), SingleEventAction
        /**
         * Unlike its sibling events, this one is also a StateAction, so it carries both state and
         * single-event tags.
         */
        object ServerCheckEmailAndUsername: SingleEvent(), StateAction, SingleEventAction
        object EmailAlreadyUsed: SingleEvent(), SingleEventAction
        object UsernameAlreadyUsed: SingleEvent(), SingleEventAction
        object NoInternet: SingleEvent(), SingleEventAction
        object GenericError: SingleEvent(), SingleEventAction
    }

    /**
     * A plain object used only as a namespace for messages that are not declared under Intent.
     */
    object InternalIntent {
        data class ValidationError(val registrationValidationError: RegistrationValidationError): SingleEventAction
        /**
         * Carries the registration builder and is tagged at once as a state change, a single event
         * and a NavigateTo action.
         */
        data class ConfirmedAccessInfo(val registrationBuilder: RegistrationObject.Builder): StateAction, SingleEventAction, NavigationAction.NavigateTo
    }
}
