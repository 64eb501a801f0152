/*
 * Defines the register walkthrough's pages, model, intents and single events, and sorts every
 * action into sync, async, logic, state or single-event kinds through sealed interfaces. The
 * user-facing NextStep is async, while the internal NextStep is a state action. SaveToDatabase is
 * an async internal intent and also a single event that carries the user status params, which may
 * be null, and the gender.
 */
package com.norleria.imamma.onboarding.register_walkthrough.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.onboarding.models.UserStatusParams
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object RegisterWalkthrough {

    enum class Pages {
        SaveDataOnDB,
        Cloud,
        UnlockFeatures,
        Community,
        Account;
    }
    /**
     * Starts on SaveDataOnDB, the first declared page.
     */
    fun initialModel() = Model(Pages.SaveDataOnDB)

    // Returns the following page, staying on the last one once reached
    fun Pages.next(): Pages {
        // Example: from Community (ordinal 3) of five pages, 4 > 3, so Account follows; from
        // Account, 4 > 4 fails and Account is returned again.
        return if (Pages.values().size-1 > this.ordinal){
            Pages.values()[this.ordinal+1]
        } else {
            Pages.Account
        }
    }

    data class Model(
        val page: Pages
    )

    sealed class Intent {
        object NextStep : Intent(), AsyncAction
        //for navigation
        object Registration: Intent(), SingleEventAction, NavigationAction.NavigateTo
        object SkipRegistration: Intent(), SingleEventAction, NavigationAction.NavigateTo
        object Back: Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    object InternalIntent {
        object SaveToDatabase: AsyncAction
        object NextStep : StateAction
    }

    sealed class SingleEvent {
        data class SaveToDatabase(val userStatusParams: UserStatusParams?, val genderType: GenderType) : SingleEvent(), SingleEventAction
    }


    sealed interface Action
    sealed interface SyncAction: Action, SyncIntent
    sealed interface AsyncAction: Action, AsyncIntent
    sealed interface LogicAction: SyncAction, LogicIntent
    sealed interface StateAction: SyncAction, StateIntent
    sealed interface SingleEventAction: SyncAction, SingleEventIntent
}
