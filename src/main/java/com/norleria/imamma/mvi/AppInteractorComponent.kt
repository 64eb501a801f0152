/*
 * Connects a screen-level interactor to the app-wide AppInteractor held by AppInteractorManager.
 * At construction it adds three scope-taking functions to the base component's job lists, and each
 * launches one collector when called. The first passes every app state to keyChanged, and the
 * second passes app single events to receivedAppSingleEvent. The third turns the screen
 * interactor's NavigationAction news into navigate, back or backTo calls on the manager. The
 * caller's mapper picks routes, and a null result drops the navigation.
 */
package com.norleria.imamma.mvi

import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.mvi.Interactor
import com.norleria.mvi.SyncIntent
import com.norleria.mvi.component.AbsComponent
import com.norleria.mvi.interactor.AbsActorReducerInteractor
import kotlinx.atomicfu.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * AppInteractorComponent updates external State when Updated with help of KeyChanged
 * Sends Update External AppInteractor SingleEvent through AppSingleEvent
 *
 */
class AppInteractorComponent<Model : Any,
        State : Any,
        SingleEvent : Any,
        Action : Any,
        SyncAction : SyncIntent>(
    private val appInteractorManager: AppInteractorManager,
    val keyChanged: suspend (AppState, Interactor<Action, State, SingleEvent>, CoroutineScope) -> Unit,
    val receivedAppSingleEvent: suspend (AppInteractor.AppSingleEvent, Interactor<Action, State, SingleEvent>, CoroutineScope) -> Unit,
    interactor: AbsActorReducerInteractor<Action, in SyncAction, State, SingleEvent>,
    mapperStateToModel: (State) -> Model,
    val mapperNavigationActionToRoute: (NavigationAction) -> NavigationScreen?,
) : AbsComponent<Model,
        Action,
        SingleEvent,
        Action,
        State,
        SingleEvent>(
    interactor = interactor,
    mapperEventToIntent = { event -> event },
    mapperNewsToSingleEvent = { news -> news },
    mapperStateToModel
) {

    init {
        // The app-state collector goes into startStopCoroutineJobs, apart from the two news
        // listeners below; update atomically swaps in a new list holding the old entries plus the
        // added one.
        startStopCoroutineJobs.update {
            (it + mutableListOf(this::appInteractorStateToIntentUpdateExternalState)).toMutableList()
        }
        // Both news listeners go into startDestroyCoroutineJobs in the same way, keeping any
        // entries already registered.
        startDestroyCoroutineJobs.update {
            (it + mutableListOf(
                this::listenToAppSingleEvents,
                this::listenToNavigationEvents,
            )).toMutableList()
        }
    }

    /**
     * Listen to AppIntents state changes, and notifies Intents via [keyChanged] with appState change
     */
    private fun appInteractorStateToIntentUpdateExternalState(scope: CoroutineScope) {
        scope.launch {
            appInteractorManager.appInteractor.state.collect {
                // keyChanged also gets the scope that launched this collector, so any work it
                // starts runs in that same scope.
                keyChanged(it, interactor, scope)
            }
        }
    }

    /**
     * Listen to app single events and pass them to [receivedAppSingleEvent]
     */
    private fun listenToAppSingleEvents(scope: CoroutineScope) {
        scope.launch {
            // Only SendAppSingleEvent effects get through, and any other news from the app
            // interactor is ignored here.
            appInteractorManager.appInteractor.news.filterIsInstance<AppInteractor.AppEffect.SendAppSingleEvent>()
                .collect {
                    // The wrapper is unwrapped, so the callback receives the inner AppSingleEvent
                    // and not the effect itself.
                    receivedAppSingleEvent(it.appSingleEvent, interactor, scope)
                }
        }
    }

    /**
     * Listen to and process Navigation data change and map it into the corresponding
     * Navigation route using [mapperNavigationActionToRoute]
     */
    private fun listenToNavigationEvents(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // News of any other type is skipped, and the when handles each of the three
            // NavigationAction kinds.
            interactor.news.filterIsInstance<NavigationAction>().collect { newsEffect ->
                when (newsEffect) {
                    is NavigationAction.NavigateTo -> {
                        mapRouteAndNavigate(newsEffect)
                    }
                    is NavigationAction.NavigateBack -> {
                        navigateBack()
                    }
                    is NavigationAction.NavigateBackTo -> {
                        mapRouteAndNavigateBackTo(newsEffect)
                    }

                }
            }
        }
    }

    private fun mapRouteAndNavigate(navigationAction: NavigationAction.NavigateTo) {
        // If the mapper returns null for this action, navigate is never called and nothing
        // happens.
        mapperNavigationActionToRoute
            .invoke(navigationAction)
            ?.let { appInteractorManager.navigate(it) }
    }

    private fun navigateBack() {
        // Back needs no route, so the mapper is not used here.
        appInteractorManager.back()
    }

    private fun mapRouteAndNavigateBackTo(navigationAction: NavigationAction.NavigateBackTo) {
        mapperNavigationActionToRoute
            .invoke(navigationAction)
            ?.let {
                // Only the class of the mapped screen reaches backTo, so any values held by that
                // screen instance are not passed on.
                appInteractorManager.backTo(it::class)
            }
    }


}
