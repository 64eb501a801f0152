/*
 * Builds the condition-walkthrough screen's component by wiring the shared interactor base to
 * three handlers. Async intents become follow-up actions, logic actions derive new session data,
 * and state actions change the screen state. The state starts from a copy of the session with the
 * skip confirmation closed, and the mapper reduces it to the two values the model carries.
 * Navigation actions from the handlers become routes here. The baby route's callback feeds its
 * result back through dispatch, which leads on to the baby list.
 */
package com.norleria.imamma.onboarding.condition_walkthrough

import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.condition_walkthrough.handlers.AsyncActionHandler
import com.norleria.imamma.onboarding.condition_walkthrough.handlers.LogicActionHandler
import com.norleria.imamma.onboarding.condition_walkthrough.handlers.StateActionHandler
import com.norleria.imamma.onboarding.condition_walkthrough.models.ConditionWalkthrough
import com.norleria.imamma.onboarding.condition_walkthrough.models.IMState
import com.norleria.imamma.onboarding.models.OnboardingType
import com.norleria.imamma.onboarding.models.SessionObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * dispatch is used only by the baby-creation callback, to send actions back into this component
 * after that screen returns.
 */
class ConditionWalkthroughFactory (
    private val dispatch: (ConditionWalkthrough.Action) -> Unit,
    private val sessionObject: SessionObject,
    appInteractorManager: AppInteractorManager
) : AppInteractorComponentFactory<ConditionWalkthrough.Model, IMState, ConditionWalkthrough.SingleEventAction, ConditionWalkthrough.Action, ConditionWalkthrough.SyncAction, ConditionWalkthrough.AsyncAction, ConditionWalkthrough.LogicAction, ConditionWalkthrough.StateAction, ConditionWalkthrough.SingleEventAction>(
    appInteractorManager
) {

    /**
     * The second flag is true whenever the session's onboarding type is anything other than
     * ConditionWalkthrough.
     */
    override fun mapper(state: IMState): ConditionWalkthrough.Model = ConditionWalkthrough.Model(
        state.skipConfirmationOpen,
        state.sessionObject.onboardingType != OnboardingType.ConditionWalkthrough
    )

    /**
     * The session is copied, so the state does not hold the constructor's instance itself; later
     * changes also go through copy.
     */
    override fun initialState(): IMState = IMState(
        sessionObject = sessionObject.copy(),
        skipConfirmationOpen = false
    )

    /**
     * Nothing is dispatched on start, so the screen waits for user intents.
     */
    override fun bootstrap(): Flow<ConditionWalkthrough.Action> = emptyFlow()

    override fun asyncAction(
        state: IMState,
        action: ConditionWalkthrough.AsyncAction
    ): Flow<ConditionWalkthrough.SyncAction> = AsyncActionHandler.handle(state, action)

    override fun logicAction(
        state: IMState,
        action: ConditionWalkthrough.LogicAction
    ): Flow<ConditionWalkthrough.SyncAction> = LogicActionHandler.handle(state, action)

    override fun stateAction(
        state: IMState,
        syncAction: ConditionWalkthrough.StateAction
    ): IMState = StateActionHandler.handle(state, syncAction)

    /**
     * Routes take the session from the action, not from state, so a child added in
     * LogicActionHandler reaches the baby list screen. Actions that are not navigation targets map
     * to null.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? = when (navigationAction) {
        is ConditionWalkthrough.InternalIntent.ConfirmMonitorPregnancy -> NavigationScreen.Onboarding.PregnancySettingsWalkthrough(navigationAction.sessionObject)
        is ConditionWalkthrough.InternalIntent.ConfirmMonitorFertility -> NavigationScreen.Onboarding.FertilitySettingsWalkthrough(navigationAction.sessionObject)
        is ConditionWalkthrough.InternalIntent.ConfirmMonitorBaby -> NavigationScreen.Baby.Create(
            CreateBabyParams.ByCallback(result = { _, child ->
                dispatch(ConditionWalkthrough.Intent.Back)
                dispatch(
                    ConditionWalkthrough.InternalIntent.BabyCreated(child)
                )
            })
        )
        is ConditionWalkthrough.InternalIntent.GoToBabyList -> NavigationScreen.Onboarding.BabyListWalkthrough(navigationAction.sessionObject)
        else -> null
    }

    /**
     * Single events pass through unchanged; the triggering intent and the state are not consulted.
     */
    override fun singleEventAction(
        intent: ConditionWalkthrough.Action,
        syncAction: ConditionWalkthrough.SingleEventAction,
        state: IMState
    ): ConditionWalkthrough.SingleEventAction = syncAction
}
