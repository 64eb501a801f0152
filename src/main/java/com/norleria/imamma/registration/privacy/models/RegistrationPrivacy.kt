/*
 * Declares the privacy screen's MVI contract: user intents, internal navigation and state actions,
 * one-shot events, and the model the screen renders. Each object's marker interfaces sort it as
 * synchronous or asynchronous, and as a state change, a single event or logic work, which decides
 * how it is handled.
 */
package com.norleria.imamma.registration.privacy.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.models.RegistrationValidationError
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object RegistrationPrivacy {
    sealed interface Action

    /**
     * SyncAction is refined below into the three kinds a synchronous action can be: state, single
     * event or logic.
     */
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    sealed class Intent {
        object AcceptOrComplete : Intent(), LogicAction
        object Decline : Intent(), StateAction
        object PrivacyInfo : Intent(), LogicAction

        object RegistrationSuccess : Intent(), LogicAction
        data class RegistrationFailure(val validationError: RegistrationValidationError) : Intent(), LogicAction
    }

    /**
     * A plain class used only as a namespace; its members are actions but not Intent subclasses,
     * so a when over Intent never matches them.
     */
    class InternalIntent {
        object GoToDashboard : SingleEventAction, NavigationAction.NavigateTo
        object GoToUserPermissions : SingleEventAction, NavigationAction.NavigateTo

        object GoToCommunity : SingleEventAction, NavigationAction.NavigateBackTo
        object GoToTools : SingleEventAction, NavigationAction.NavigateBackTo
        object GoToContest : SingleEventAction, NavigationAction.NavigateBackTo
        object GoToFitness : SingleEventAction, NavigationAction.NavigateBackTo
        object GoToBirthingClass : SingleEventAction, NavigationAction.NavigateBackTo
        data class GoToInternetBrowser(val url: String) : SingleEventAction, NavigationAction.NavigateTo

        object Accept : StateAction

        data class Loading(val loading: Boolean) : StateAction
    }

    /**
     * Single events also implement SingleEventAction directly, carrying a finished registration or
     * its validation error.
     */
    sealed class SingleEvent {
        data class Register(val registrationObject: RegistrationObject) : SingleEvent(), SingleEventAction
        data class DataValidationError(val validationError: RegistrationValidationError) : SingleEvent(), SingleEventAction
    }

    data class Model(
            val privacyType: PrivacyType,
            val confirmButtonEnabled: Boolean
    )


    /**
     * A new screen starts on the Updates step with confirm enabled.
     */
    fun initialModel() = Model(PrivacyType.Updates, true)
}
