/*
 * Builds the MVI component for the development stages screen. It seeds the state with the child
 * and an unloaded status, starts a load on bootstrap, and sends each kind of action to its
 * handler. Async actions go to AsyncActionHandler along with the repository, state actions are
 * reduced by StateActionHandler, and single events are chosen by SingleEventActionHandler. Logic
 * actions produce nothing. The stored dispatch function lets the checkpoints screen that this
 * component opens send its result back in.
 */
package com.norleria.imamma.development_checkpoints.mvi.main

import com.norleria.imamma.development_checkpoints.mvi.main.handlers.AsyncActionHandler
import com.norleria.imamma.development_checkpoints.mvi.main.handlers.SingleEventActionHandler
import com.norleria.imamma.development_checkpoints.mvi.main.handlers.StateActionHandler
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.Action
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.AsyncAction
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.Intent
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.InternalIntent
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.LogicAction
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.Model
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.SingleEventAction
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.StateAction
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.SyncAction
import com.norleria.imamma.development_checkpoints.mvi.main.models.IMState
import com.norleria.imamma.development_checkpoints.mvi.main.models.LoadingState
import com.norleria.imamma.development_checkpoints.mvi.main.models.toModel
import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.tools.models.business.Child

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class DevelopmentStagesMainFactory(
    private val dispatch: (Action) -> Unit,
    private val developmentStagesRepository: DevelopmentStagesRepository,
    private val child: Child,
    appInteractorManager: AppInteractorManager
) : AppInteractorComponentFactory<Model, IMState, SingleEventAction, Action, SyncAction, AsyncAction, LogicAction, StateAction, SingleEventAction>(
    appInteractorManager
) {

    /**
     * Every IMState is turned into the view Model by toModel before it is exposed.
     */
    override fun mapper(state: IMState): Model = state.toModel()

    override fun initialState(): IMState {
        // Only the child is known at this point. The load status starts as Unloaded and the list
        // argument as empty, so nothing is shown until the bootstrap load reports back.
        return IMState(
            child,
            LoadingState.Unloaded,
            null,
            "",
            null,
            null,
            listOf(),
            null,
            null
        )
    }

    override fun bootstrap(): Flow<Action> {
        // Emitting LoadDevelopmentsData here starts the load as soon as the component starts, with
        // no user intent needed. AsyncActionHandler handles it the same way as Intent.Reload.
        return flowOf(InternalIntent.LoadDevelopmentsData)
    }

    override fun logicAction(
        state: IMState,
        action: LogicAction
    ): Flow<SyncAction> {
        // No logic action yields a sync action, so any LogicAction that reaches this point is
        // dropped.
        return emptyFlow()
    }

    override fun asyncAction(
        state: IMState,
        action: AsyncAction
    ): Flow<SyncAction> {
        return AsyncActionHandler.handle(
            state,
            action,
            developmentStagesRepository
        )
    }

    override fun stateAction(
        state: IMState,
        syncAction: StateAction
    ): IMState {
        return StateActionHandler.handle(
            state,
            syncAction
        )
    }

    override fun singleEventAction(
        intent: Action,
        syncAction: SingleEventAction,
        state: IMState
    ): SingleEventAction? {
        // The intent argument is not passed on. The handler decides only from the current state
        // and the single-event action.
        return SingleEventActionHandler.handle(
            state,
            syncAction
        )
    }

    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? {
        // The callback runs when the checkpoints screen returns its checkpoints. It dispatches
        // Back first to leave that screen, then dispatches UpdateCheckpoints to carry the returned
        // list into this component's state. Any other navigation action has no route here and
        // yields null.
        return when (navigationAction) {
            is InternalIntent.OpenCheckPoints -> NavigationScreen.DevelopmentStages.Checkpoints(
                navigationAction.check,
                navigationAction.child
            ) { checkpoints ->
                dispatch(Intent.Back)
                dispatch(InternalIntent.UpdateCheckpoints(checkpoints))
            }
            else -> null
        }
    }

}
