/*
 * Connects the personal-data registration step to the shared interactor framework. Initial state
 * is filled from any personal info already in the builder. Async actions go to AsyncActionHandler,
 * and the sync actions they return go to StateActionHandler, which produces the next IMState.
 * Single events pass through unchanged. Bootstrap and logic actions emit nothing, and a
 * PersonalDataSaved navigation action leads to the access screen.
 */
package com.norleria.imamma.registration.personal

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.personal.handlers.AsyncActionHandler
import com.norleria.imamma.registration.personal.handlers.StateActionHandler
import com.norleria.imamma.registration.personal.models.IMState
import com.norleria.imamma.registration.personal.models.RegistrationPersonal
import com.norleria.imamma.registration.personal.models.toModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class RegistrationPersonalFactory(
    private val registrationBuilder: RegistrationObject.Builder,
    appInteractorManager: AppInteractorManager,
) : AppInteractorComponentFactory<
        RegistrationPersonal.Model,
        IMState,
        RegistrationPersonal.SingleEventAction,
        RegistrationPersonal.Action,
        RegistrationPersonal.SyncAction,
        RegistrationPersonal.AsyncAction,
        RegistrationPersonal.LogicAction,
        RegistrationPersonal.StateAction,
        RegistrationPersonal.SingleEventAction
        >(appInteractorManager) {
    override fun initialState(): IMState {
        // When the builder has no personal info yet, all three fields start null and the form
        // opens empty. Otherwise the saved name, surname and birth date are shown again.
        return IMState(
            registrationBuilder,
            registrationBuilder.personalInfo?.name,
            registrationBuilder.personalInfo?.surname,
            registrationBuilder.personalInfo?.birthDateTime
        )
    }

    override fun mapper(state: IMState): RegistrationPersonal.Model {
        return state.toModel()
    }

    // An empty flow means the component fires no action on start. All work begins with user
    // intents.
    override fun bootstrap(): Flow<RegistrationPersonal.Action> {
        return emptyFlow()
    }

    override fun asyncAction(
        state: IMState,
        action: RegistrationPersonal.AsyncAction
    ): Flow<RegistrationPersonal.SyncAction> {
        // Only Continue reaches this method. Its single result is routed back through stateAction,
        // or emitted as a single event.
        return AsyncActionHandler.handle(action, state)
    }

    override fun logicAction(
        state: IMState,
        action: RegistrationPersonal.LogicAction
    ): Flow<RegistrationPersonal.SyncAction> {
        return emptyFlow()
    }

    override fun stateAction(
        state: IMState,
        syncAction: RegistrationPersonal.StateAction
    ): IMState {
        return StateActionHandler.handle(syncAction, state)
    }

    override fun singleEventAction(
        intent: RegistrationPersonal.Action,
        syncAction: RegistrationPersonal.SingleEventAction,
        state: IMState
    ): RegistrationPersonal.SingleEventAction {
        // The event is returned as given, whatever the intent and state are.
        return syncAction
    }

    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? {
        // Only PersonalDataSaved leads anywhere, carrying the builder copy that holds the
        // validated info. Every other navigation action gives null.
        return when (navigationAction) {
            is RegistrationPersonal.InternalIntent.PersonalDataSaved -> NavigationScreen.Registration.Access(
                navigationAction.registrationBuilder
            )
            else -> null
        }
    }
}
