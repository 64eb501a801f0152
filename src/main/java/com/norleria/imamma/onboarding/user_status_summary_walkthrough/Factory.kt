/*
 * Builds the summary step of the onboarding flow as an app-interactor component, bound to the
 * session and the user-status params chosen earlier. At start, bootstrap emits exactly one compute
 * action, picked by the params type. Logic actions go to LogicActionHandler, which also receives
 * the params. State actions go to StateActionHandler, and StateToModelMapper turns the resulting
 * IMState into the screen Model. No async work is done here, single events pass through unchanged,
 * and two navigation actions are turned into routes.
 */
package com.norleria.imamma.onboarding.user_status_summary_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.models.UserStatusParams
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.handlers.LogicActionHandler
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.handlers.StateActionHandler
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.handlers.StateToModelMapper
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.IMState
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

internal class Factory(
    private val sessionObject: SessionObject,
    private val userStatusParams: UserStatusParams,
    appInteractorManager: AppInteractorManager,
) :
    AppInteractorComponentFactory<
            UserStatusSummaryWalkthrough.Model,
            IMState,
            UserStatusSummaryWalkthrough.SingleEventAction,
            UserStatusSummaryWalkthrough.Action,
            UserStatusSummaryWalkthrough.SyncAction,
            UserStatusSummaryWalkthrough.AsyncAction,
            UserStatusSummaryWalkthrough.LogicAction,
            UserStatusSummaryWalkthrough.StateAction,
            UserStatusSummaryWalkthrough.SingleEventAction>(appInteractorManager) {

    override fun mapper(state: IMState) = StateToModelMapper.map(state)

    /**
     * Seeds the state from a copy() of the session given to the factory, not loading and with no
     * user state.
     */
    override fun initialState() = IMState(
        sessionObject = sessionObject.copy(),
        loading = false,
        userState = null,
    )

    /**
     * The when is an expression without else, so it must cover every UserStatusParams kind. The
     * selected date means the expected delivery date for Pregnancy. For Fertility it means the
     * last menses date, sent together with the period and menses lengths.
     */
    override fun bootstrap(): Flow<UserStatusSummaryWalkthrough.Action> = when (userStatusParams) {
        is UserStatusParams.Pregnancy -> UserStatusSummaryWalkthrough.InternalIntent.ComputePregnancy(
            selectedDateTime = userStatusParams.selectedDateTime,
            pregnancyType = userStatusParams.pregnancyType,
        )

        is UserStatusParams.Fertility -> UserStatusSummaryWalkthrough.InternalIntent.ComputeFertility(
            selectedDateTime = userStatusParams.selectedDateTime,
            periodDurationDays = userStatusParams.periodDurationDays,
            mensesDurationDays = userStatusParams.mensesDurationDays
        )
    }.let { flowOf(it) }

    /**
     * No async work happens in this step: any async action yields an empty flow and so no
     * follow-up action.
     */
    override fun asyncAction(
        state: IMState,
        action: UserStatusSummaryWalkthrough.AsyncAction
    ): Flow<UserStatusSummaryWalkthrough.SyncAction> = emptyFlow()

    /**
     * userStatusParams is passed along so the handler can use the original params as well as the
     * current state.
     */
    override fun logicAction(
        state: IMState,
        action: UserStatusSummaryWalkthrough.LogicAction
    ) = LogicActionHandler.handle(
        state = state,
        userStatusParams = userStatusParams,
        action = action
    )

    override fun stateAction(
        state: IMState,
        syncAction: UserStatusSummaryWalkthrough.StateAction
    ) = StateActionHandler.handle(
        state = state,
        action = syncAction
    )

    /**
     * Every single-event action is forwarded as it is, whatever intent or state produced it.
     */
    override fun singleEventAction(
        intent: UserStatusSummaryWalkthrough.Action,
        syncAction: UserStatusSummaryWalkthrough.SingleEventAction,
        state: IMState
    ) = syncAction

    /**
     * UserStatusParamsConfirmed routes to the baby walkthrough with that action's session,
     * SavedToDatabase routes to the dashboard, and any other navigation action returns null.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction) = when {
        navigationAction is UserStatusSummaryWalkthrough.InternalIntent.UserStatusParamsConfirmed -> NavigationScreen.Onboarding.BabyWalkthrough(
            navigationAction.sessionObject
        )

        navigationAction is UserStatusSummaryWalkthrough.Intent.SavedToDatabase -> NavigationScreen.Dashboard
        else -> null
    }
}
