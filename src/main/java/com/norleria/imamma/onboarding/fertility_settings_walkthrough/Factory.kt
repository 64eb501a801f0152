/*
 * Wires the fertility walkthrough screen into the app's interactor framework by supplying each
 * hook the base factory needs. The hooks delegate to three handlers, and state changes go through
 * StateActionHandler. The Confirm intent goes to AsyncActionHandler, which validates a snapshot of
 * the state and emits sync actions. Single events pass through SingleEventActionHandler. A final
 * InternalIntent.Confirm becomes the route to the summary screen.
 */
package com.norleria.imamma.onboarding.fertility_settings_walkthrough

import com.norleria.imamma.AVERAGE_MENSES_DURATION_DAYS
import com.norleria.imamma.AVERAGE_PERIOD_DURATION_DAYS
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.handlers.AsyncActionHandler
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.handlers.SingleEventActionHandler
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.handlers.StateActionHandler
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.IMState
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.toModel
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.models.UserStatusParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.datetime.Clock

/**
 * The clock defaults to the system clock and is used only by the future-date check in
 * AsyncActionHandler, so tests can pass a fixed clock.
 */
class Factory(
    private val sessionObject: SessionObject,
    appInteractorManager: AppInteractorManager,
    private val clock: Clock = Clock.System
) : AppInteractorComponentFactory<
        FertilitySettingsWalkthrough.Model,
        IMState,
        FertilitySettingsWalkthrough.SingleEventAction,
        FertilitySettingsWalkthrough.Action,
        FertilitySettingsWalkthrough.SyncAction,
        FertilitySettingsWalkthrough.AsyncAction,
        FertilitySettingsWalkthrough.LogicAction,
        FertilitySettingsWalkthrough.StateAction,
        FertilitySettingsWalkthrough.SingleEventAction,
        >(appInteractorManager) {

    override fun mapper(state: IMState) = state.toModel()

    /**
     * Starts with no date selected, so Confirm fails until a DateSelected arrives. The defaults of
     * 28 and 5 days lie inside the 21..45 and 3..10 ranges that StateActionHandler clamps to.
     */
    override fun initialState(): IMState =
        IMState(sessionObject.copy(), selectedDateTime = null, periodDurationDays = AVERAGE_PERIOD_DURATION_DAYS, mensesDurationDays = AVERAGE_MENSES_DURATION_DAYS, false)

    override fun bootstrap(): Flow<FertilitySettingsWalkthrough.Action> = emptyFlow()

    override fun asyncAction(
        state: IMState,
        action: FertilitySettingsWalkthrough.AsyncAction
    ): Flow<FertilitySettingsWalkthrough.SyncAction> =
        AsyncActionHandler.handle(state, action, clock)

    /**
     * Both this hook and bootstrap return empty flows, so this screen has no logic actions and no
     * startup actions.
     */
    override fun logicAction(
        state: IMState,
        action: FertilitySettingsWalkthrough.LogicAction
    ): Flow<FertilitySettingsWalkthrough.SyncAction> = emptyFlow()

    override fun stateAction(state: IMState, syncAction: FertilitySettingsWalkthrough.StateAction): IMState =
        StateActionHandler.handle(state, syncAction)

    /**
     * The intent and state are ignored; the result depends only on the sync action.
     */
    override fun singleEventAction(
        intent: FertilitySettingsWalkthrough.Action,
        syncAction: FertilitySettingsWalkthrough.SingleEventAction,
        state: IMState
    ): FertilitySettingsWalkthrough.SingleEventAction =
        SingleEventActionHandler.handle(syncAction)

    /**
     * The route uses this factory's sessionObject, not the one carried in the action, and turns
     * the action's date and durations into fertility parameters. Every other navigation action
     * gets no route.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? =
        when (navigationAction) {
            is FertilitySettingsWalkthrough.InternalIntent.Confirm -> NavigationScreen.Onboarding.UserStatusSummaryWalkthrough(
                sessionObject,
                UserStatusParams.Fertility(
                    navigationAction.selectedDateTime,
                    navigationAction.periodDurationDays,
                    navigationAction.mensesDurationDays
                )
            )
            else -> null
        }
}
