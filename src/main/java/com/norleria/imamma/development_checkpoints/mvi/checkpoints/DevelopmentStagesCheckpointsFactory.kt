/*
 * Builds the checkpoints screen component by seeding state from the given child and checks,
 * sending async actions to AsyncActionHandler and state actions to StateActionHandler, and mapping
 * each state to its Model with toModel. Async actions return a flow of sync actions that come back
 * in as state changes or single events. A toggle therefore reaches the state through
 * StateActionHandler, and a failure surfaces as ShowTopFeedback. Back passes checks to the result
 * callback instead of emitting an event.
 */
package com.norleria.imamma.development_checkpoints.mvi.checkpoints

import com.norleria.imamma.development_checkpoints.models.business.Checks
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.handlers.AsyncActionHandler
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.handlers.StateActionHandler
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.DevelopmentStagesCheckpoints
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.Filter
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.FilterType
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.IMState
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.toModel
import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.tools.models.business.Child
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The checks and child are captured once: initialState reads them, and Back hands the
 * copy kept in IMState to result.
 */
class DevelopmentStagesCheckpointsFactory(
    private val checks: Checks,
    private val child: Child,
    private val developmentStagesRepository: DevelopmentStagesRepository,
    private val result: (Checks) -> Unit,
    appInteractorManager: AppInteractorManager
) : AppInteractorComponentFactory<
    DevelopmentStagesCheckpoints.Model,
    IMState,
    DevelopmentStagesCheckpoints.SingleEventAction,
    DevelopmentStagesCheckpoints.Action,
    DevelopmentStagesCheckpoints.SyncAction,
    DevelopmentStagesCheckpoints.AsyncAction,
    DevelopmentStagesCheckpoints.LogicAction,
    DevelopmentStagesCheckpoints.StateAction,
    DevelopmentStagesCheckpoints.SingleEventAction>(appInteractorManager) {

    /**
     * Motor is the only filter selected at start, and FilterSelected later moves the selection
     * among these three.
     */
    override fun initialState(): IMState = IMState(
        child = child,
        check = checks,
        filters = listOf(
            Filter(FilterType.MotorChecks, true),
            Filter(FilterType.SensorialChecks, false),
            Filter(FilterType.CommunicativeChecks, false),
        )
    )

    /**
     * No actions are emitted on start, so the screen works only from the checks passed in.
     */
    override fun bootstrap(): Flow<DevelopmentStagesCheckpoints.Action> {
        return emptyFlow()
    }

    override fun mapper(state: IMState): DevelopmentStagesCheckpoints.Model {
        return state.toModel()
    }

    override fun asyncAction(
        state: IMState,
        action: DevelopmentStagesCheckpoints.AsyncAction
    ): Flow<DevelopmentStagesCheckpoints.SyncAction> {
        return AsyncActionHandler.handle(state, action, developmentStagesRepository)
    }

    /**
     * Logic actions yield no sync actions, so they never change the state.
     */
    override fun logicAction(
        state: IMState,
        action: DevelopmentStagesCheckpoints.LogicAction
    ): Flow<DevelopmentStagesCheckpoints.SyncAction> {
        return emptyFlow()
    }

    override fun stateAction(
        state: IMState,
        syncAction: DevelopmentStagesCheckpoints.StateAction
    ): IMState {
        return StateActionHandler.handle(state, syncAction)
    }

    override fun singleEventAction(
        intent: DevelopmentStagesCheckpoints.Action,
        syncAction: DevelopmentStagesCheckpoints.SingleEventAction,
        state: IMState
    ): DevelopmentStagesCheckpoints.SingleEventAction? {
        return when (syncAction) {
            is DevelopmentStagesCheckpoints.Intent.Back -> {
                // Back reports to the caller through result and returns null, so no event goes on
                // to the screen.
                this@DevelopmentStagesCheckpointsFactory.result.invoke(state.check)
                null
            }
            is DevelopmentStagesCheckpoints.SingleEvent.ShowTopFeedback -> {
                // Feedback raised by AsyncActionHandler is passed on unchanged.
                syncAction
            }
        }
    }

    /**
     * Returning null means no navigation action maps to a route from this component.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? {
        return null
    }
}
