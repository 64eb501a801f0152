/*
 * Defines the contract for the personal-data registration screen: the intents a user can send, an
 * internal intent raised once the data is saved, the screen model and its one-shot events. The
 * marker interfaces each intent implements decide how it is dispatched. StateAction intents change
 * the model, AsyncAction intents are handled asynchronously, SingleEventAction intents are
 * delivered once, and navigation markers drive routing.
 */
package com.norleria.imamma.registration.personal.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.models.RegistrationValidationError
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

import kotlinx.datetime.LocalDateTime

object RegistrationPersonal {

    sealed interface Action

    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent

    /**
     * State, single-event and logic actions all extend SyncAction, so each of them is handled
     * synchronously.
     */
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    sealed class Intent {
        data class SetName(val name: String) : Intent(), StateAction
        data class SetSurname(val surname: String) : Intent(), StateAction
        data class SetBirthDate(val birthDateTime: LocalDateTime) : Intent(), StateAction
        object Continue : Intent(), AsyncAction
        /**
         * Back is both a single event and a back-navigation action.
         */
        object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    internal class InternalIntent {
        /**
         * It carries the registration builder and implements three markers at once, so one object
         * can update state, fire once and navigate onward.
         */
        data class PersonalDataSaved(val registrationBuilder: RegistrationObject.Builder) : StateAction, SingleEventAction, NavigationAction.NavigateTo
    }

    data class Model(
        val name: String?,
        val surname: String?,
        val birthDateTime: LocalDateTime?,
    )

    sealed class SingleEvent {
        data class TopBarFeedback(val validationError: RegistrationValidationError) : SingleEvent(), SingleEventAction
    }

    /**
     * Every field starts as null because nothing has been entered yet.
     */
    fun initialModel(): Model {
        return Model(null, null, null,)
    }
}
