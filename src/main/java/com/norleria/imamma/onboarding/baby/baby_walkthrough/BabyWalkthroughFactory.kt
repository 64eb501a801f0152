/*
 * Wires the baby walkthrough onboarding step into the app's MVI component. The screen shows no
 * view state and only carries a SessionObject, while async, logic and state actions go to the
 * handler objects. Create opens baby creation with a callback that dispatches Back, then
 * BabyCreated. BabyCreated becomes GoToBabyList, with the child appended to the session, and that
 * navigates to the baby list walkthrough. Skip passes the current session on to invitation
 * registration and also becomes the component's new state.
 */
package com.norleria.imamma.onboarding.baby.baby_walkthrough

import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.baby.baby_walkthrough.handlers.AsyncActionHandler
import com.norleria.imamma.onboarding.baby.baby_walkthrough.handlers.LogicActionHandler
import com.norleria.imamma.onboarding.baby.baby_walkthrough.handlers.StateActionHandler
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.Action
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.AsyncAction
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.Intent
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.InternalIntent
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.LogicAction
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.StateAction
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.SyncAction
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.Stateless
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class BabyWalkthroughFactory(
    private val dispatch: (Action) -> Unit,
    private val sessionObject: SessionObject,
    appInteractorManager: AppInteractorManager,
) : AppInteractorComponentFactory<Stateless, SessionObject, BabyWalkthrough.SingleEventAction, Action, SyncAction, AsyncAction, LogicAction, StateAction, BabyWalkthrough.SingleEventAction>(
        appInteractorManager,
    ) {
    /**
     * Starts from a copy of the passed session rather than from the instance the caller holds.
     */
    override fun initialState(): SessionObject = sessionObject.copy()

    /**
     * The view gets no data, because every state maps to Stateless; the session matters only
     * through the snapshots carried in navigation actions.
     */
    override fun mapper(state: SessionObject): Stateless = Stateless

    /**
     * Nothing is emitted on start, so the flow begins only from user intents.
     */
    override fun bootstrap(): Flow<Action> = emptyFlow()

    override fun asyncAction(
        state: SessionObject,
        action: AsyncAction,
    ): Flow<SyncAction> = AsyncActionHandler.handle(state, action)

    override fun logicAction(state: SessionObject, action: LogicAction): Flow<SyncAction> {
        return LogicActionHandler.handle(state, action)
    }

    /**
     * Ignores the current state, since the new session comes entirely from the action that
     * StateActionHandler receives.
     */
    override fun stateAction(state: SessionObject, syncAction: StateAction): SessionObject {
        return StateActionHandler.handle(syncAction)
    }

    override fun singleEventAction(
        intent: Action,
        syncAction: BabyWalkthrough.SingleEventAction,
        state: SessionObject,
    ): BabyWalkthrough.SingleEventAction {
        // Single events are passed through unchanged, and neither the intent nor the state is
        // consulted.
        return syncAction
    }

    /**
     * Returns null for any action that does not navigate. The two onboarding targets receive the
     * session snapshot stored in the action, not the component's state.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? =
        when (navigationAction) {
            is InternalIntent.ConfirmCreateBaby ->
                NavigationScreen.Baby.Create(
                    CreateBabyParams.ByCallback(
                        // Leave the creation screen, then hand the new child to the walkthrough
                        { _: Int, child: OnboardingChild ->
                            dispatch(Intent.Back)
                            // The Int argument from the creation screen is dropped and only the
                            // child is forwarded; LogicActionHandler then appends it to the
                            // session before navigating to the baby list.
                            dispatch(InternalIntent.BabyCreated(child))
                        },
                    ),
                )

            is InternalIntent.ConfirmSkip ->
                NavigationScreen.Onboarding.RegisterInvitation(navigationAction.sessionObject)

            is InternalIntent.GoToBabyList ->
                NavigationScreen.Onboarding.BabyListWalkthrough(navigationAction.sessionObject)

            else -> null
        }
}
