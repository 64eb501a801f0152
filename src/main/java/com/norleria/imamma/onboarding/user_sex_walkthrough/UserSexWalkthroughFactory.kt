/*
 * Wires the user-sex onboarding step into the app's MVI component. It starts from an empty
 * SessionObject, shows the view no state of its own, and sends each action kind to its handler
 * object. A Woman choice becomes ConfirmWoman, which both replaces the stored session and
 * navigates to the condition walkthrough. A Man choice opens baby creation, whose callback later
 * dispatches BabyCreated, which the logic handler turns into GoToBabyList carrying the updated
 * session.
 */
package com.norleria.imamma.onboarding.user_sex_walkthrough

import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.user_sex_walkthrough.handlers.AsyncActionHandler
import com.norleria.imamma.onboarding.user_sex_walkthrough.handlers.LogicActionHandler
import com.norleria.imamma.onboarding.user_sex_walkthrough.handlers.StateActionHandler
import com.norleria.imamma.onboarding.user_sex_walkthrough.models.UserSexWalkthrough
import com.norleria.mvi.Stateless
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The dispatch function is kept so the baby-creation callback, which runs after this screen has
 * handed control to another, can still feed actions back into this component.
 */
internal class UserSexWalkthroughFactory(
    private val dispatch: (UserSexWalkthrough.Action) -> Unit,
    appInteractorManager: AppInteractorManager
) : AppInteractorComponentFactory<Stateless, SessionObject, UserSexWalkthrough.SingleEventAction, UserSexWalkthrough.Action, UserSexWalkthrough.SyncAction, UserSexWalkthrough.AsyncAction, UserSexWalkthrough.LogicAction, UserSexWalkthrough.StateAction, UserSexWalkthrough.SingleEventAction>(
    appInteractorManager
) {

    /**
     * The view always receives Stateless whatever the session holds, because the session only
     * travels on to later screens.
     */
    override fun mapper(state: SessionObject): Stateless = Stateless

    override fun initialState(): SessionObject = SessionObject()

    /**
     * Nothing is dispatched at start, so the flow begins only with user intents.
     */
    override fun bootstrap(): Flow<UserSexWalkthrough.Action> = emptyFlow()

    override fun asyncAction(
        state: SessionObject,
        action: UserSexWalkthrough.AsyncAction
    ): Flow<UserSexWalkthrough.SyncAction> = AsyncActionHandler.handle(
        state = state,
        action = action
    )

    override fun logicAction(
        state: SessionObject,
        action: UserSexWalkthrough.LogicAction
    ): Flow<UserSexWalkthrough.SyncAction> = LogicActionHandler.handle(
        state = state,
        logicAction = action
    )

    /**
     * The current state is not passed on, so the new state is whatever session the action carries.
     */
    override fun stateAction(
        state: SessionObject,
        syncAction: UserSexWalkthrough.StateAction
    ): SessionObject = StateActionHandler.handle(syncAction)

    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? =
        when (val action = navigationAction) {
            is UserSexWalkthrough.InternalIntent.ConfirmWoman -> {
                NavigationScreen.Onboarding.ConditionWalkthrough(action.sessionObject)
            }
            is UserSexWalkthrough.InternalIntent.ConfirmMan -> {
                // The callback ignores its first argument. It dispatches Back first, then
                // BabyCreated with the new baby, which LogicActionHandler turns into GoToBabyList.
                NavigationScreen.Baby.Create(
                    CreateBabyParams.ByCallback({ _, baby ->
                        dispatch(UserSexWalkthrough.Intent.Back)
                        dispatch(UserSexWalkthrough.InternalIntent.BabyCreated(baby))
                    })
                )
            }
            is UserSexWalkthrough.InternalIntent.GoToBabyList -> {
                // This session already includes the created child and the Male setting made by
                // LogicActionHandler.
                NavigationScreen.Onboarding.BabyListWalkthrough(action.sessionObject)
            }
            else -> null
        }

    /**
     * Single events pass through unchanged, whatever the intent or state.
     */
    override fun singleEventAction(
        intent: UserSexWalkthrough.Action,
        syncAction: UserSexWalkthrough.SingleEventAction,
        state: SessionObject
    ): UserSexWalkthrough.SingleEventAction = syncAction
}
