/*
 * Wires the user permission screen into the app's MVI component factory. Async Continue goes to
 * AsyncActionHandler, and StateActionHandler reduces the state actions it emits. Single events
 * pass through unchanged. The model exposes only the current permission, and End maps to the
 * Dashboard route.
 */
package com.norleria.imamma.onboarding.user_permission

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class Factory(appInteractorManager: AppInteractorManager) : AppInteractorComponentFactory<
    UserPermission.Model,
    IMState,
    UserPermission.SingleEventAction,
    UserPermission.Action,
    UserPermission.SyncAction,
    UserPermission.AsyncAction,
    UserPermission.LogicAction,
    UserPermission.StateAction,
    UserPermission.SingleEventAction
    >(
    appInteractorManager = appInteractorManager
) {
    override fun mapper(state: IMState): UserPermission.Model = UserPermission.Model(
        permissionType = state.currentPermission
    )

    // The state starts on the first permission with requested false; first() throws if
    // permissionsToCheck is empty.
    override fun initialState(): IMState = IMState(currentPermission = permissionsToCheck.first())

    // Nothing is dispatched at start, so progress waits for the first Continue.
    override fun bootstrap(): Flow<UserPermission.Action> = emptyFlow()

    override fun asyncAction(state: IMState, action: UserPermission.AsyncAction): Flow<UserPermission.SyncAction> =
        AsyncActionHandler.handle(state, action)

    // Logic actions yield no sync actions.
    override fun logicAction(state: IMState, action: UserPermission.LogicAction): Flow<UserPermission.SyncAction> =
        emptyFlow()

    override fun stateAction(state: IMState, syncAction: UserPermission.StateAction): IMState =
        StateActionHandler.handle(state, syncAction)

    override fun singleEventAction(
        intent: UserPermission.Action,
        syncAction: UserPermission.SingleEventAction,
        state: IMState
    ): UserPermission.SingleEventAction = syncAction

    // Only End has a route; every other navigation action gives null.
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? = when (navigationAction) {
        is UserPermission.Intent.End -> NavigationScreen.Dashboard
        else -> null
    }
}
