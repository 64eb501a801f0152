/*
 * Builds the starter walkthrough's interactor component from the shared AppInteractorManager. The
 * state holds only the infoOpened flag, which starts false, and the mapper copies that flag into
 * the model. When the component starts it emits OpenInfo. Async and logic actions produce empty
 * flows, so the state changes only through StateActionHandler, and single events pass through
 * unchanged. The navigation intents Begin, Login and SkipToPermissions map to the user sex
 * walkthrough, login and system permission screens.
 */
package com.norleria.imamma.onboarding.starter_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.starter_walkthrough.handlers.StateActionHandler
import com.norleria.imamma.onboarding.starter_walkthrough.models.IMState
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.Action
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.AsyncAction
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.Intent
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.LogicAction
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.Model
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.SingleEventAction
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.StateAction
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough.SyncAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

internal class Factory(appInteractorManager: AppInteractorManager): AppInteractorComponentFactory<Model, IMState, SingleEventAction, Action, SyncAction, AsyncAction, LogicAction, StateAction, SingleEventAction>(appInteractorManager) {
    override fun mapper(state: IMState): Model = Model(state.infoOpened)

    override fun initialState(): IMState = IMState(false)

    /**
     * OpenInfo is the only bootstrap action, and StateActionHandler decides its effect on the
     * state.
     */
    override fun bootstrap(): Flow<Action> = flowOf(Intent.OpenInfo)

    override fun asyncAction(state: IMState, action: AsyncAction): Flow<SyncAction>  = emptyFlow()

    override fun stateAction(state: IMState, syncAction: StateAction): IMState = StateActionHandler.handle(state, syncAction)

    /**
     * Returns the received event itself and ignores both the intent and the state.
     */
    override fun singleEventAction(
        intent: Action,
        syncAction: SingleEventAction,
        state: IMState
    ): SingleEventAction = syncAction

    /**
     * Only these three intents have a route, and every other navigation action gets null.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? =
        when (navigationAction) {
            is Intent.Begin -> NavigationScreen.Onboarding.UserSexWalkthrough
            is Intent.Login -> NavigationScreen.Login
            is Intent.SkipToPermissions -> NavigationScreen.Onboarding.SystemPermission
            else -> null
        }

    override fun logicAction(state: IMState, action: LogicAction): Flow<SyncAction> = emptyFlow()
}
