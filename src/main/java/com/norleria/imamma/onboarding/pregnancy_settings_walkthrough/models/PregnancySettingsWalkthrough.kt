/*
 * Declares the walkthrough's intents, one-off events and screen model in one place. Each intent
 * carries a marker interface that sorts it into state, async, single-event or logic kinds,
 * matching the mvi library's intent types. ConfirmDate is the only async intent. The internal
 * ConfirmDate bundles the session, chosen date, type and a computed period date as a navigation
 * target.
 */
package com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models

import com.norleria.imamma.models.IMPregnancyType
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent
import kotlinx.datetime.LocalDateTime

/**
 * This object holds our feature model part.
 *
 * Here we have intents aka feature domain and model that represents state of the feature.
 */
object PregnancySettingsWalkthrough {
    /**
     * Starts on the last-menstruation type with no date, so confirm starts disabled while the
     * picker is enabled; the two bottom buttons offer conception and presumed birth date.
     */
    fun initialModel() = Model(
        screenType = IMPregnancyType.LastMenstruation,
        selectedDateTime = null,
        datePickerEnabled = true,
        confirmEnabled = false,
        firstBottomButtonType = IMPregnancyType.Conception,
        secondBottomButtonType = IMPregnancyType.PresumedBirthDate,
    )

    /**
     * Sealed markers let handlers branch exhaustively on the kind of an action rather than on each
     * intent.
     */
    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent
    /**
     * The private constructor keeps every Intent subclass inside this class.
     */
    sealed class Intent private constructor() {
        data class DateSelected(val dateTime: LocalDateTime) : Intent(), StateAction
        data class ChangeDateType(val type: IMPregnancyType) : Intent(), StateAction
        data class Loading(val loading: Boolean) : Intent(), StateAction

        /**
         * Carries no data, so the chosen date and type must be read from the current state.
         */
        object ConfirmDate : Intent(), AsyncAction

        /**
         * Back is both a single event and a navigate-back action, so one value serves both roles.
         */
        object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    object InternalIntent {
        /**
         * Unlike Model, the selected date here is non-null.
         */
        data class ConfirmDate(
            val sessionObject: SessionObject,
            val selectedDateTime: LocalDateTime,
            val pregnancyType: IMPregnancyType,
            val computedPeriodDateTime: LocalDateTime,
        ) : SingleEventAction, NavigationAction.NavigateTo
    }

    sealed class SingleEvent private constructor() {
        object ShowComputingPregnancyInfo : SingleEvent(), SingleEventAction
        object ShowDateCannotBeInThePastError : SingleEvent(), SingleEventAction
        object ShowDateCannotBeInTheFutureError : SingleEvent(), SingleEventAction
        object ShowDateCannotBeEmptyError : SingleEvent(), SingleEventAction
    }

    /**
     * A null selectedDateTime means no date is chosen yet, as in initialModel.
     */
    data class Model(
        val screenType: IMPregnancyType,
        val selectedDateTime: LocalDateTime?,
        val datePickerEnabled: Boolean,
        val confirmEnabled: Boolean,
        val firstBottomButtonType: IMPregnancyType,
        val secondBottomButtonType: IMPregnancyType,
    )
}
