/*
 * Wires the contact step of registration into the shared interactor framework. The factory
 * supplies the starting state, routes each action kind to its handler object and maps navigation
 * actions to screens. Async and logic handlers return flows of sync actions, state actions go
 * through StateActionHandler to produce the next IMState, and mapper turns that state into one of
 * two view models. The registration builder passed in is carried inside the state so that later
 * handlers can copy it forward with new data.
 */
package com.norleria.imamma.registration.contact

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.contact.handlers.AsyncActionHandler
import com.norleria.imamma.registration.contact.handlers.LogicActionHandler
import com.norleria.imamma.registration.contact.handlers.SingleEventActionHandler
import com.norleria.imamma.registration.contact.handlers.StateActionHandler
import com.norleria.imamma.registration.contact.models.IMState
import com.norleria.imamma.registration.contact.models.RegistrationContact
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.resources.CitiesRes
import com.norleria.imamma.resources.StatesRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class RegistrationContactFactory(
    private val builder: RegistrationObject.Builder,
    appInteractorManager: AppInteractorManager,
) : AppInteractorComponentFactory<
    RegistrationContact.Model,
    IMState,
    RegistrationContact.SingleEventAction,
    RegistrationContact.Action,
    RegistrationContact.SyncAction,
    RegistrationContact.AsyncAction,
    RegistrationContact.LogicAction,
    RegistrationContact.StateAction,
    RegistrationContact.SingleEventAction
    >(appInteractorManager) {

    // Picks the model variant from livesInItaly: Italian residents get a city field with
    // suggestions, everyone else a state field. Suggestions are a case-insensitive prefix match on
    // the typed text, capped at 50 entries, so an empty city matches every name and yields the
    // first 50 cities.
    override fun mapper(state: IMState): RegistrationContact.Model {
        with(state) {
            val insertPrefixOpen = state.insertPrefixOpen
            // Phone input is disabled while loading is true, that is while the OTP request is in
            // flight.
            val insertPhoneNumberEnabled = loading.not()
            return if (state.livesInItaly) {
                RegistrationContact.Model.LivesInItaly(
                    prefix = prefix,
                    phoneNumber = phoneNumber,
                    address = address,
                    continueEnabled = insertPhoneNumberEnabled,
                    insertPrefixOpen = insertPrefixOpen,
                    loading = loading,
                    city = city,
                    citiesRes = CitiesRes.getCities.filter { it.name.startsWith(city, ignoreCase = true) }.take(50),
                )
            } else {
                RegistrationContact.Model.LivesAbroad(
                    prefix = prefix,
                    phoneNumber = phoneNumber,
                    address = address,
                    continueEnabled = insertPhoneNumberEnabled,
                    insertPrefixOpen = insertPrefixOpen,
                    loading = loading,
                    state = state.state,
                    statesRes = StatesRes.getStates.filter { it.name.startsWith(state.state, ignoreCase = true) }.take(50)
                )
            }
        }
    }

    // The form starts empty with prefix 39 and livesInItaly true, so the first model rendered is
    // LivesInItaly.
    override fun initialState() = IMState(
        registrationBuilder = builder,
        prefix = "39",
        phoneNumber = "",
        livesInItaly = true,
        address = "",
        city = "",
        state = "",
        loading = false,
        insertPrefixOpen = false
    )

    // No actions are issued at startup.
    override fun bootstrap(): Flow<RegistrationContact.Action> {
        return emptyFlow()
    }

    override fun asyncAction(state: IMState, action: RegistrationContact.AsyncAction): Flow<RegistrationContact.SyncAction> =
        AsyncActionHandler.handle(state, action)

    override fun logicAction(state: IMState, action: RegistrationContact.LogicAction): Flow<RegistrationContact.SyncAction> =
        LogicActionHandler.handle(state, action)

    override fun stateAction(state: IMState, syncAction: RegistrationContact.StateAction): IMState =
        StateActionHandler.handle(state, syncAction)

    override fun singleEventAction(
        intent: RegistrationContact.Action,
        syncAction: RegistrationContact.SingleEventAction,
        state: IMState
    ): RegistrationContact.SingleEventAction? {
        // The triggering intent and the state are ignored; only the event itself is passed on to
        // SingleEventActionHandler.
        return SingleEventActionHandler.handle(syncAction)
    }

    // Only OtpSent leads anywhere, opening the OTP screen with the updated builder and the code;
    // every other navigation action yields null.
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? {
        return when (navigationAction) {
            is RegistrationContact.InternalIntent.OtpSent -> NavigationScreen.Registration.OTP(
                navigationAction.registrationBuilder,
                navigationAction.otp
            )
            else -> null
        }
    }
}
