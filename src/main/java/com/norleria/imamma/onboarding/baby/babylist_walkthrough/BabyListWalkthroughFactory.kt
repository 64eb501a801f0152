/*
 * Builds the MVI component for the baby-list walkthrough. Its state holds the onboarding session
 * and which entry's edit/delete controls are open, and mapper turns that state into the view
 * model. Async actions go to AsyncActionHandler and state actions go to StateActionHandler. Single
 * events pass through unchanged, while logic actions and bootstrap produce nothing. Adding or
 * editing a baby opens the create-baby screen with a callback, and that callback dispatches Back
 * and then a commit action carrying the resulting child.
 */
package com.norleria.imamma.onboarding.baby.babylist_walkthrough

import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.handlers.AsyncActionHandler
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.handlers.StateActionHandler
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.Action
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.AsyncAction
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.Intent
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.InternalIntent
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.LogicAction
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.Model
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.SingleEventAction
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.StateAction
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough.SyncAction
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.IMState
import com.norleria.imamma.onboarding.models.SessionObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * dispatch sends actions back into this component, and the navigation callbacks need it to report
 * the created or edited child.
 */
internal class BabyListWalkthroughFactory(
    private val dispatch: (Action) -> Unit,
    private val sessionObject: SessionObject,
    appInteractorManager: AppInteractorManager
): AppInteractorComponentFactory<Model, IMState, SingleEventAction, Action, SyncAction, AsyncAction, LogicAction, StateAction, SingleEventAction>(appInteractorManager) {

    /**
     * Starts from the given session with no row's edit/delete open, shown by a null index.
     */
    override fun initialState(): IMState {
        return IMState(sessionObject, null)
    }

    /**
     * editDeleteBabyOpen is true for any set index, including 0. Done is visible only once the
     * session has at least one child, so an empty list keeps it disabled.
     */
    override fun mapper(state: IMState): Model {
        return Model(
            babies = state.sessionObject.children,
            editDeleteBabyOpen = state.editDeleteOpenIndex != null,
            completeButtonVisible = state.sessionObject.children.isNotEmpty()
        )
    }

    override fun bootstrap(): Flow<Action> {
        return emptyFlow()
    }

    override fun asyncAction(state: IMState, action: AsyncAction): Flow<SyncAction> {
        return AsyncActionHandler.handle(state, action)
    }

    /**
     * Logic actions are accepted but yield no follow-up actions.
     */
    override fun logicAction(state: IMState, action: LogicAction): Flow<SyncAction> {
        return emptyFlow()
    }

    override fun stateAction(state: IMState, syncAction: StateAction): IMState {
        return StateActionHandler.handle(state, syncAction)
    }

    /**
     * Returns the incoming event unchanged and ignores both the intent and the state.
     */
    override fun singleEventAction(
        intent: Action,
        syncAction: SingleEventAction,
        state: IMState
    ): SingleEventAction {
        return syncAction
    }

    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? {
        // In both callbacks Back is dispatched before the commit. AddNewBaby ignores the index the
        // callback receives, while EditBaby opens the screen with its own index and child and
        // passes the returned index to CommitEditBaby. Done leads to the invitation screen with
        // the session, and any other navigation action maps to null.
        return when(navigationAction) {
            is InternalIntent.AddNewBaby -> NavigationScreen.Baby.Create(
                createBabyParams = CreateBabyParams.ByCallback(
                result = { index, child ->
                    dispatch(Intent.Back)
                    dispatch(InternalIntent.CommitAddBaby(child))
                })
            )
            is InternalIntent.EditBaby -> NavigationScreen.Baby.Create(
                createBabyParams = CreateBabyParams.ByCallback(
                result = { index, child ->
                    dispatch(Intent.Back)
                    dispatch(InternalIntent.CommitEditBaby(index, child))
                }, childIndex = navigationAction.index, childToEdit = navigationAction.child)
            )
            is InternalIntent.Done -> NavigationScreen.Onboarding.RegisterInvitation(navigationAction.sessionObject)
            else -> null
        }
    }
}
