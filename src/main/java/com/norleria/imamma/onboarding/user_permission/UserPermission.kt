/*
 * Declares the user permission screen's actions, intents, internal state actions, single events
 * and model. Continue is the only async action. The InternalAction entries are state actions that
 * the async handler emits. AskForPermissions is a single event, and End is both a single event and
 * a navigation action.
 */
package com.norleria.imamma.onboarding.user_permission

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent
import com.norleria.system_permissions.Permission

object UserPermission {
    /**
     * Returns the entry after permission, or null after the last one. A permission not in the list
     * gives index -1, so the first entry comes back.
     */
    fun List<Permission>.nextTo(permission: Permission): Permission? = indexOf(permission)
        .let { index -> getOrNull(index + 1) }

    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    interface SingleEventAction : SyncAction, SingleEventIntent
    interface LogicAction : SyncAction, LogicIntent

    sealed class Intent {
        object Continue : Intent(), AsyncAction
        object End : Intent(), SingleEventAction, NavigationAction.NavigateTo
    }

    object InternalAction {
        data class NextPermission(val permission: Permission) : StateAction
        object Requested : StateAction
    }

    sealed class SingleEvent {
        data class AskForPermissions(val permission: Permission) : SingleEventAction
    }

    data class Model(
        val permissionType: Permission
    )

    fun initialModel(): Model = Model(permissionType = permissionsToCheck.first())
}
