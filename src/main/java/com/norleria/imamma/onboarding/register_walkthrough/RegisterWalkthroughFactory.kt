/*
 * Builds the register walkthrough's MVI component. Its state starts on the SaveDataOnDB page and
 * carries the session object. Bootstrap starts a database save with no user input. Async actions
 * go to AsyncActionHandler with three repositories taken from Koin, and the actions they produce
 * are reduced by StateActionHandler into new state. The view model shows only the current page,
 * and two intents are turned into navigation routes.
 */
package com.norleria.imamma.onboarding.register_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.register_walkthrough.handlers.AsyncActionHandler
import com.norleria.imamma.onboarding.register_walkthrough.handlers.StateActionHandler
import com.norleria.imamma.onboarding.register_walkthrough.models.IMState
import com.norleria.imamma.onboarding.register_walkthrough.models.RegisterWalkthrough
import com.norleria.imamma.registration.models.AppSource
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.tools.repositories.HeightsRepository
import com.norleria.imamma.tools.repositories.WeightsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RegisterWalkthroughFactory(
    appInteractorManager: AppInteractorManager,
    private val sessionObject: SessionObject
) : AppInteractorComponentFactory<
        RegisterWalkthrough.Model,
        IMState,
        RegisterWalkthrough.SingleEventAction,
        RegisterWalkthrough.Action,
        RegisterWalkthrough.SyncAction,
        RegisterWalkthrough.AsyncAction,
        RegisterWalkthrough.LogicAction,
        RegisterWalkthrough.StateAction,
        RegisterWalkthrough.SingleEventAction>(appInteractorManager),
    KoinComponent {

    /**
     * These repositories are resolved from Koin when the factory is built and are used only by
     * AsyncActionHandler.
     */
    private val childrenRepository: ChildrenRepository = get()
    private val heightsRepository: HeightsRepository = get()
    private val weightsRepository: WeightsRepository = get()

    /**
     * Only the page reaches the view; the session object stays inside the state for the handlers.
     */
    override fun mapper(state: IMState): RegisterWalkthrough.Model =
        RegisterWalkthrough.Model(
            page = state.page
        )

    /**
     * Starting on SaveDataOnDB matches the save that bootstrap starts at once, so the first page
     * shown is the saving step.
     */
    override fun initialState(): IMState =
        IMState(
            page = RegisterWalkthrough.Pages.SaveDataOnDB,
            sessionObject = sessionObject
        )

    /**
     * A single SaveToDatabase intent is emitted, so the save runs once each time the component
     * bootstraps.
     */
    override fun bootstrap(): Flow<RegisterWalkthrough.Action> {
        // save session with children and other
        return flowOf(RegisterWalkthrough.InternalIntent.SaveToDatabase)
    }

    override fun asyncAction(
        state: IMState,
        action: RegisterWalkthrough.AsyncAction
    ): Flow<RegisterWalkthrough.SyncAction> =
        AsyncActionHandler.handle(
            state = state,
            action = action,
            childrenRepository = childrenRepository,
            heightsRepository = heightsRepository,
            weightsRepository = weightsRepository
        )

    /**
     * Logic actions produce no follow-up actions, so dispatching one has no effect on state.
     */
    override fun logicAction(
        state: IMState,
        action: RegisterWalkthrough.LogicAction
    ): Flow<RegisterWalkthrough.SyncAction> =
        emptyFlow()

    override fun stateAction(
        state: IMState,
        syncAction: RegisterWalkthrough.StateAction
    ): IMState =
        StateActionHandler.handle(
            state = state,
            action = syncAction
        )

    /**
     * Single events are passed through unchanged; the triggering intent and the current state are
     * ignored.
     */
    override fun singleEventAction(
        intent: RegisterWalkthrough.Action,
        syncAction: RegisterWalkthrough.SingleEventAction,
        state: IMState
    ): RegisterWalkthrough.SingleEventAction =
        syncAction

    /**
     * Any navigation action other than the two walkthrough intents returns null, which yields no
     * route.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? =
        when (navigationAction) {
            is RegisterWalkthrough.Intent.Registration -> {
                // The builder takes the gender from the session, reads the fertility state from
                // appInteractorManager when the route is built, and is marked as coming from the
                // wizard.
                NavigationScreen.Registration.Personal(registrationBuilder = RegistrationObject.Builder(
                    genderType = sessionObject.userGender,
                    fertilityState = appInteractorManager.fertilityState(),
                    appSource = AppSource.Wizard
                ))
            }
            is RegisterWalkthrough.Intent.SkipRegistration -> {
                // Skipping registration goes straight to the system permission step of onboarding.
                NavigationScreen.Onboarding.SystemPermission
            }
            else -> null
        }
}
