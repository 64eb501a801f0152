/*
 * Defines the actions, events and models for the pregnancy-to-baby landing flow. Each intent is
 * tagged with mvi marker interfaces that class it as sync or async and, if sync, as a state,
 * single-event or logic action. Navigation intents also carry a NavigationAction type.
 */
package com.norleria.imamma.pregnancy_to_baby.landing.models

import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent
import kotlinx.datetime.LocalDateTime

object PregnancyToBabyLanding {
    /**
     * The initial model is a single baby with an empty image, a blank name and loading set to
     * true.
     */
    fun initialModel(): Model.Single = Model.Single(ImageAttachment(), "", true)

    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    sealed class Intent {
        /**
         * Back is both a single event and a back-navigation action.
         */
        object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack
        object Save : Intent(), AsyncAction
        /**
         * Unlike Save, which is async, PregnancySaved is a sync logic action.
         */
        object PregnancySaved : Intent(), LogicAction
    }

    object InternalIntent {
        //StateAction
        data class Loading(val loading: Boolean) : StateAction

        //SingleEventAction
        object NavigateToDashboard : SingleEventAction, NavigationAction.NavigateTo
    }

    sealed class SingleEvent {
        /**
         * The end date-time may be null, like IMState.pregnancyEndDateTime.
         */
        data class EndPregnancy(val endDateTime: LocalDateTime?) : SingleEvent(), SingleEventAction
        object SaveChildrenFailed : SingleEvent(), SingleEventAction
    }

    sealed class Model {
        data class Single(val babyImage: ImageAttachment, val babyName: String, val loading: Boolean) : Model()
        /**
         * Twins holds lists of images and names where Single holds one of each.
         */
        data class Twins(val babyImages: List<ImageAttachment>, val babyNames: List<String>, val loading: Boolean) : Model()
    }
}
