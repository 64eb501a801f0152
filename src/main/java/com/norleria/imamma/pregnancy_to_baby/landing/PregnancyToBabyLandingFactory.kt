/*
 * Builds the MVI component for the pregnancy-to-baby landing screen on top of
 * AppInteractorComponentFactory. The initial IMState holds the supplied children and optional
 * pregnancy end date. Async and logic actions are delegated to AsyncActionHandler and
 * LogicActionHandler, which emit sync actions, and StateActionHandler reduces state actions into a
 * new IMState. mapper turns that state into a Twins or Single model, and only the dashboard intent
 * is routed to a screen.
 */
package com.norleria.imamma.pregnancy_to_baby.landing

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.pregnancy_to_baby.landing.handlers.AsyncActionHandler
import com.norleria.imamma.pregnancy_to_baby.landing.handlers.LogicActionHandler
import com.norleria.imamma.pregnancy_to_baby.landing.handlers.StateActionHandler
import com.norleria.imamma.pregnancy_to_baby.landing.models.IMState
import com.norleria.imamma.pregnancy_to_baby.landing.models.PregnancyToBabyLanding
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.tools.repositories.HeightsRepository
import com.norleria.imamma.tools.repositories.WeightsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.datetime.LocalDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PregnancyToBabyLandingFactory(
    appInteractorManager: AppInteractorManager,
    private val children: List<OnboardingChild>,
    private val pregnancyEndDateTime: LocalDateTime? = null,
) : AppInteractorComponentFactory<PregnancyToBabyLanding.Model, IMState, PregnancyToBabyLanding.SingleEventAction, PregnancyToBabyLanding.Action, PregnancyToBabyLanding.SyncAction, PregnancyToBabyLanding.AsyncAction, PregnancyToBabyLanding.LogicAction, PregnancyToBabyLanding.StateAction, PregnancyToBabyLanding.SingleEventAction>(
    appInteractorManager
), KoinComponent {

    /**
     * These repositories are resolved from Koin when the factory is constructed, so they must be
     * registered first. In this factory they are only passed to AsyncActionHandler.
     */
    private val childrenRepository: ChildrenRepository = get()
    private val heightsRepository: HeightsRepository = get()
    private val weightsRepository: WeightsRepository = get()

    override fun mapper(state: IMState): PregnancyToBabyLanding.Model {
        // More than one child selects Twins with every picture and name in list order, so two
        // children give two-element lists. Otherwise Single takes the first child, so children
        // must be non-empty because first() throws on an empty list. The last argument is always
        // false here, whatever the state holds.
        return if (state.children.size > 1)
            PregnancyToBabyLanding.Model.Twins(state.children.map { it.picture }, state.children.map { it.name }, false)
        else
            PregnancyToBabyLanding.Model.Single(state.children.first().picture, state.children.first().name, false)
    }

    override fun initialState(): IMState {
        // Starts from the constructor's children and end date, with the middle flag set to false.
        return IMState(children, false, pregnancyEndDateTime)
    }

    override fun bootstrap(): Flow<PregnancyToBabyLanding.Action> {
        // Nothing is emitted on start, so the component only reacts to actions sent to it.
        return emptyFlow()
    }

    override fun asyncAction(
        state: IMState,
        action: PregnancyToBabyLanding.AsyncAction
    ): Flow<PregnancyToBabyLanding.SyncAction> {
        return AsyncActionHandler.handle(state, action, childrenRepository, heightsRepository, weightsRepository, appInteractorManager)
    }

    override fun logicAction(
        state: IMState,
        action: PregnancyToBabyLanding.LogicAction
    ): Flow<PregnancyToBabyLanding.SyncAction> {
        return LogicActionHandler.handle(state, action, appInteractorManager)
    }

    override fun stateAction(
        state: IMState,
        syncAction: PregnancyToBabyLanding.StateAction
    ): IMState {
        return StateActionHandler.handle(state, syncAction)
    }

    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? {
        // Only NavigateToDashboard maps to a screen, and any other navigation action yields null.
        return when (navigationAction) {
            is PregnancyToBabyLanding.InternalIntent.NavigateToDashboard -> NavigationScreen.Dashboard
            else -> null
        }
    }

    override fun singleEventAction(
        intent: PregnancyToBabyLanding.Action,
        syncAction: PregnancyToBabyLanding.SingleEventAction,
        state: IMState
    ): PregnancyToBabyLanding.SingleEventAction {
        // Single events pass through unchanged, and intent and state are ignored.
        return syncAction
    }
}
