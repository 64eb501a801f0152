/*
 * Builds the app mode switch MVI component on top of the global AppInteractorManager. The initial
 * state copies the global app state into an ExternalState. keyChanged feeds every later global
 * state change back in as an UpdateExternalState intent, so the two stay in step. There are no
 * bootstrap actions; async, logic and state actions go to their handler objects, and mapper turns
 * IMState into the view model.
 */
package com.norleria.imamma.app_mode_switch

import com.norleria.imamma.app_mode_switch.handlers.AsyncActionHandler
import com.norleria.imamma.app_mode_switch.handlers.LogicActionHandler
import com.norleria.imamma.app_mode_switch.handlers.StateActionHandler
import com.norleria.imamma.app_mode_switch.models.AppModeSwitch
import com.norleria.imamma.app_mode_switch.models.IMState
import com.norleria.imamma.app_mode_switch.models.toModel
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.AppInteractorManagerInterface
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.mvi.Interactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class AppModeSwitchFactory(
    appInteractorManager: AppInteractorManager
) : AppInteractorComponentFactory<
        AppModeSwitch.Model,
        IMState, AppModeSwitch.SingleEventAction,
        AppModeSwitch.Action,
        AppModeSwitch.SyncAction,
        AppModeSwitch.AsyncAction,
        AppModeSwitch.LogicAction,
        AppModeSwitch.StateAction,
        AppModeSwitch.SingleEventAction
        >(appInteractorManager) {
    override fun mapper(state: IMState): AppModeSwitch.Model = state.toModel()

    // The state is read from the manager when the component is created; later changes arrive only
    // through keyChanged.
    override fun initialState(): IMState = IMState(
        appInteractorManager.state().toAppModeSwitchExternalState(),
        false
    )

    override fun bootstrap(): Flow<AppModeSwitch.Action> = emptyFlow()

    override fun asyncAction(
        state: IMState,
        action: AppModeSwitch.AsyncAction
    ): Flow<AppModeSwitch.SyncAction> = AsyncActionHandler.handle(
        state, appInteractorManager as AppInteractorManagerInterface, action
    )

    override fun logicAction(
        state: IMState,
        action: AppModeSwitch.LogicAction
    ): Flow<AppModeSwitch.SyncAction> = LogicActionHandler.handle(action)

    override fun stateAction(
        state: IMState,
        syncAction: AppModeSwitch.StateAction
    ): IMState = StateActionHandler.handle(state, syncAction)

    // Global changes are not written into the state directly: they go through the same intent path
    // as user actions, so StateActionHandler applies them.
    override suspend fun keyChanged(
        value: AppState,
        interactor: Interactor<AppModeSwitch.Action, IMState, AppModeSwitch.SingleEventAction>,
        coroutineScope: CoroutineScope
    ) {
        interactor.emit(AppModeSwitch.InternalIntent.UpdateExternalState(
            value.toAppModeSwitchExternalState()
        ))
    }

    // The single event is passed through unchanged, whatever the intent and state.
    override fun singleEventAction(
        intent: AppModeSwitch.Action,
        syncAction: AppModeSwitch.SingleEventAction,
        state: IMState
    ): AppModeSwitch.SingleEventAction = syncAction
}
