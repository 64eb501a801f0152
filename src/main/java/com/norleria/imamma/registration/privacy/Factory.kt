/*
 * Plugs the privacy registration screen into the app's MVI component machinery. It supplies the
 * starting state and maps state to the view model. It then routes each kind of action. State
 * actions go through StateActionHandler, which returns the next IMState. Logic actions go through
 * LogicActionHandler, which returns a flow of follow-up sync actions. Nothing is bootstrapped at
 * start, and async actions produce no follow-ups. Navigation intents become concrete screens. The
 * registration builder from the earlier steps is placed into the state so later handlers can reach
 * it.
 */
package com.norleria.imamma.registration.privacy

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.privacy.handlers.LogicActionHandler
import com.norleria.imamma.registration.privacy.handlers.StateActionHandler
import com.norleria.imamma.registration.privacy.models.IMState
import com.norleria.imamma.registration.privacy.models.PrivacyType
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy
import com.norleria.imamma.registration.privacy.models.toModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class Factory(
    private val registrationBuilder: RegistrationObject.Builder,
    appInteractorManager: AppInteractorManager,
) : AppInteractorComponentFactory<
    RegistrationPrivacy.Model,
    IMState,
    RegistrationPrivacy.SingleEventAction,
    RegistrationPrivacy.Action,
    RegistrationPrivacy.SyncAction,
    RegistrationPrivacy.AsyncAction,
    RegistrationPrivacy.LogicAction,
    RegistrationPrivacy.StateAction,
    RegistrationPrivacy.SingleEventAction,
    >(appInteractorManager) {

    /**
     * The starting state keeps the builder passed in, selects the Updates privacy type and is not
     * loading.
     */
    override fun initialState(): IMState {
        return IMState(
            privacyUrl = "https://app.example/informativa/",
            registrationBuilder = registrationBuilder,
            privacyType = PrivacyType.Updates,
            loading = false,
        )
    }

    override fun mapper(state: IMState): RegistrationPrivacy.Model {
        return state.toModel()
    }

    /**
     * No actions are dispatched when the component starts.
     */
    override fun bootstrap(): Flow<RegistrationPrivacy.Action> {
        return emptyFlow()
    }

    override fun logicAction(
        state: IMState,
        action: RegistrationPrivacy.LogicAction,
    ): Flow<RegistrationPrivacy.SyncAction> {
        return LogicActionHandler.handle(state, action)
    }

    override fun asyncAction(
        state: IMState,
        action: RegistrationPrivacy.AsyncAction,
    ): Flow<RegistrationPrivacy.SyncAction> {
        return emptyFlow()
    }

    override fun stateAction(
        state: IMState,
        syncAction: RegistrationPrivacy.StateAction,
    ): IMState {
        return StateActionHandler.handle(state, syncAction)
    }

    /**
     * Each internal GoTo intent maps to one fixed screen, except the browser intent, which passes
     * its own url into the screen. Any other navigation action maps to null.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? {
        return when (navigationAction) {
            is RegistrationPrivacy.InternalIntent.GoToDashboard -> NavigationScreen.Dashboard
            is RegistrationPrivacy.InternalIntent.GoToUserPermissions -> NavigationScreen.Onboarding.SystemPermission
            is RegistrationPrivacy.InternalIntent.GoToCommunity -> NavigationScreen.Community
            is RegistrationPrivacy.InternalIntent.GoToTools -> NavigationScreen.Tools
            is RegistrationPrivacy.InternalIntent.GoToContest -> NavigationScreen.Contest
            is RegistrationPrivacy.InternalIntent.GoToFitness -> NavigationScreen.Fitness
            is RegistrationPrivacy.InternalIntent.GoToBirthingClass -> NavigationScreen.BirthingClass
            is RegistrationPrivacy.InternalIntent.GoToInternetBrowser -> NavigationScreen.InternetBrowser(
                url = navigationAction.url,
            )

            else -> null
        }
    }

    /**
     * The single-event action is returned unchanged, so the intent and state play no part in the
     * result.
     */
    override fun singleEventAction(
        intent: RegistrationPrivacy.Action,
        syncAction: RegistrationPrivacy.SingleEventAction,
        state: IMState,
    ): RegistrationPrivacy.SingleEventAction {
        return syncAction
    }
}
