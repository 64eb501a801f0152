/*
 * Connects the registration access screen to the app's interactor framework. It supplies the
 * starting state, maps that state to the view model, and sends each kind of action to a handler
 * object. Async actions go to AsyncActionHandler, state changes go to StateActionHandler, and
 * one-off events go to SingleEventActionHandler. Bootstrap and logic actions produce nothing. Once
 * the access info is confirmed, navigation moves to the contacts step and carries the updated
 * builder with it.
 */
package com.norleria.imamma.registration.access

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.access.handlers.AsyncActionHandler
import com.norleria.imamma.registration.access.handlers.SingleEventActionHandler
import com.norleria.imamma.registration.access.handlers.StateActionHandler
import com.norleria.imamma.registration.access.models.IMState
import com.norleria.imamma.registration.access.models.RegistrationAccess
import com.norleria.imamma.registration.models.RegistrationObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The builder passed in here is stored in the initial state, so access info is added to it rather
 * than to a new object.
 */
class RegistrationAccessFactory constructor(
    private val builder: RegistrationObject.Builder,
    appInteractorManager: AppInteractorManager,
) : AppInteractorComponentFactory<
    RegistrationAccess.Model,
    IMState,
    RegistrationAccess.SingleEventAction,
    RegistrationAccess.Action,
    RegistrationAccess.SyncAction,
    RegistrationAccess.AsyncAction,
    RegistrationAccess.LogicAction,
    RegistrationAccess.StateAction,
    RegistrationAccess.SingleEventAction>(appInteractorManager) {

    /**
     * The button is enabled only while loading is false. StateActionHandler sets loading to true
     * on ServerCheckEmailAndUsername and back to false on ConfirmedAccessInfo.
     */
    override fun mapper(state: IMState): RegistrationAccess.Model =
        RegistrationAccess.Model(
            username = state.username,
            email = state.email,
            password = state.password,
            confirmPassword = state.confirmPassword,
            continueEnabled = !state.loading,
        )

    /**
     * All four text fields start empty and nothing is loading, so the button is enabled from the
     * start.
     */
    override fun initialState(): IMState = IMState(
        registrationBuilder = builder,
        username = "",
        email = "",
        password = "",
        confirmPassword = "",
        loading = false,
    )

    /**
     * No actions are emitted at start, so the screen waits for user input.
     */
    override fun bootstrap(): Flow<RegistrationAccess.Action> = emptyFlow()

    override fun asyncAction(
        state: IMState,
        action: RegistrationAccess.AsyncAction,
    ): Flow<RegistrationAccess.SyncAction> =
        AsyncActionHandler.handle(state, action)


    override fun logicAction(
        state: IMState,
        action: RegistrationAccess.LogicAction,
    ): Flow<RegistrationAccess.SyncAction> = emptyFlow()

    override fun stateAction(
        state: IMState,
        syncAction: RegistrationAccess.StateAction,
    ): IMState = StateActionHandler.handle(state, syncAction)

    override fun singleEventAction(
        intent: RegistrationAccess.Action,
        syncAction: RegistrationAccess.SingleEventAction,
        state: IMState,
    ): RegistrationAccess.SingleEventAction = SingleEventActionHandler.handle(syncAction)

    /**
     * Only ConfirmedAccessInfo leads anywhere: it opens the contacts step with the builder that
     * already holds the validated access info. Every other action returns null, which means no
     * navigation.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? =
        when (navigationAction) {
            is RegistrationAccess.InternalIntent.ConfirmedAccessInfo -> NavigationScreen.Registration.Contacts(
                registrationBuilder = navigationAction.registrationBuilder
            )
            else -> null
        }
}
