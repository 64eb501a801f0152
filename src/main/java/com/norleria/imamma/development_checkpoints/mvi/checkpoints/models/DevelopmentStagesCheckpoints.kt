/*
 * Declares the contract of a checkpoints screen: a model of filters and checks, the intents it
 * accepts and the one-off feedback events it emits. Each intent also implements an Action marker,
 * and that marker's mvi parent interface tags it as a state, async or single-event action.
 */
package com.norleria.imamma.development_checkpoints.mvi.checkpoints.models

import com.norleria.core.errors.KTError
import com.norleria.imamma.development_checkpoints.models.business.Check
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

class DevelopmentStagesCheckpoints {

    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    data class Model(
        val filters: List<Filter>,
        val checks: List<Check>,
    )

    sealed class Intent {
        data class FilterSelected(val filter: Filter): Intent(), StateAction
        /**
         * Same check and flag as InternalIntent.SetCheck, but marked AsyncAction instead of
         * StateAction.
         */
        data class SetCheck(val check: Check, val checked: Boolean) : Intent(), AsyncAction
        object Back : Intent(), SingleEventAction
    }

    sealed class SingleEvent {
        data class ShowTopFeedback(val error: TopFeedbackError) : SingleEvent(), SingleEventAction
    }

    sealed class TopFeedbackError {
        data class CheckFailed(val messageError: String, val error: KTError?) : TopFeedbackError()
    }

    object InternalIntent {
        data class SetCheck(val check: Check, val checked: Boolean) : Intent(), StateAction
    }

    /**
     * Starts with no filters and no checks.
     */
    fun initialModel() = Model(
        emptyList(),
        emptyList()
    )

}
