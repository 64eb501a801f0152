/*
 * Connects the registration OTP screen to the shared MVI component base by supplying the hooks the
 * base class calls: the starting state, the state-to-model mapping and one delegate per action
 * kind. Async and logic actions go to handler objects that return flows of sync actions. State
 * actions go to a reducer that returns a new state, and single events pass through a mapper. No
 * action runs at start, and only the next-step intent leads to another screen.
 */
package com.norleria.imamma.registration.otp

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.otp.handlers.AsyncActionHandler
import com.norleria.imamma.registration.otp.handlers.LogicActionHandler
import com.norleria.imamma.registration.otp.handlers.SingleEventActionHandler
import com.norleria.imamma.registration.otp.handlers.StateActionHandler
import com.norleria.imamma.registration.otp.models.IMState
import com.norleria.imamma.registration.otp.models.RegistrationOTP.Action
import com.norleria.imamma.registration.otp.models.RegistrationOTP.AsyncAction
import com.norleria.imamma.registration.otp.models.RegistrationOTP.InternalIntent
import com.norleria.imamma.registration.otp.models.RegistrationOTP.LogicAction
import com.norleria.imamma.registration.otp.models.RegistrationOTP.Model
import com.norleria.imamma.registration.otp.models.RegistrationOTP.SingleEventAction
import com.norleria.imamma.registration.otp.models.RegistrationOTP.StateAction
import com.norleria.imamma.registration.otp.models.RegistrationOTP.SyncAction
import com.norleria.imamma.registration.otp.models.toModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class Factory(
    private val registrationBuilder: RegistrationObject.Builder,
    private val serverOtp: String,
    appInteractorManager: AppInteractorManager,
) : AppInteractorComponentFactory<Model, IMState, SingleEventAction, Action, SyncAction, AsyncAction, LogicAction, StateAction, SingleEventAction>(
    appInteractorManager = appInteractorManager
) {

    /**
     * The state starts from the given builder and the code the server sent; the three remaining
     * positional fields start as null, null and false.
     */
    override fun initialState(): IMState = IMState(
        registrationBuilder,
        serverOtp,
        null,
        null,
        false
    )

    override fun mapper(state: IMState): Model =
        state.toModel()

    /**
     * An empty flow means nothing is dispatched on start, so a new code is sent only when a
     * RequestNewOtp intent arrives.
     */
    override fun bootstrap(): Flow<Action> = emptyFlow()

    override fun asyncAction(state: IMState, action: AsyncAction): Flow<SyncAction> =
        AsyncActionHandler.handle(state, action)

    override fun logicAction(state: IMState, action: LogicAction): Flow<SyncAction> =
        LogicActionHandler.handle(state, action)

    override fun stateAction(state: IMState, syncAction: StateAction): IMState =
        StateActionHandler.handle(state, syncAction)

    /**
     * The triggering intent and the current state are ignored, so the outgoing event depends only
     * on the sync action.
     */
    override fun singleEventAction(
        intent: Action,
        syncAction: SingleEventAction,
        state: IMState
    ): SingleEventAction = SingleEventActionHandler.handle(syncAction)

    /**
     * Only InternalIntent.NextStep maps to a route: the privacy step of registration, which
     * carries the same builder forward. Every other navigation action returns null.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? =
        if (navigationAction is InternalIntent.NextStep) {
            NavigationScreen.Registration.Privacy(navigationAction.registrationBuilder)
        } else null

}
