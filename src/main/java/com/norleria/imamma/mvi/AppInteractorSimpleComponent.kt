/*
 * Forwards the app-wide AppInteractor's state and single events into caller-supplied callbacks,
 * each given this component's interactor. The constructor hands the interactor and mapper to
 * GenericSimpleComponent, and the init block registers two collectors in the base class's job
 * lists. Each collector launches in the scope it is handed and passes that same scope to its
 * callback.
 */
package com.norleria.imamma.mvi

import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.global_state.models.AppState
import com.norleria.mvi.Interactor
import com.norleria.mvi.component.GenericSimpleComponent
import com.norleria.mvi.interactor.ActorReducerInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@Deprecated("Use AppInteractorComponent")
class AppInteractorSimpleComponent<
        Model : Any,
        State : Any,
        SingleEvent : Any,
        Action : Any,
        SyncAction : Action,
        AsyncAction : Action,
        StateAction,
        SingleEventAction,
        >(
    private val appInteractor: AppInteractor,
    val keyChanged: suspend (AppState, Interactor<Action, State, SingleEvent>, CoroutineScope) -> Unit,
    val receivedAppSingleEvent: suspend (AppInteractor.AppSingleEvent, Interactor<Action, State, SingleEvent>, CoroutineScope) -> Unit,
    interactor: ActorReducerInteractor<
            Action,
            in SyncAction,
            State,
            SingleEvent,
            >,
    mapperStateToModel: (State) -> Model,
) : GenericSimpleComponent<
        Model,
        State,
        SingleEvent,
        Action,
        SyncAction,
        AsyncAction,
        StateAction,
        SingleEventAction,
        >(
    interactor,
    mapperStateToModel,
) {

    init {
        // The state collector goes in startStopCoroutineJobs and the event listener in
        // startDestroyCoroutineJobs, so each runs in the scope that list supplies.
        startStopCoroutineJobs.add(::appInteractorStateToIntentUpdateExternalState)
        startDestroyCoroutineJobs.add(::listenToAppSingleEvents)
    }

    private fun appInteractorStateToIntentUpdateExternalState(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // Every emitted AppState reaches keyChanged in order, because collect runs its block
            // sequentially and a slow keyChanged holds back the next state.
            appInteractor.state.collect { state ->
                keyChanged(state, interactor, coroutineScope)
            }
        }
    }

    private fun listenToAppSingleEvents(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            appInteractor.news
                .filterIsInstance<AppInteractor.AppEffect.SendAppSingleEvent>()
                .collect {
                    receivedAppSingleEvent(it.appSingleEvent, interactor, coroutineScope)
                }
        }
    }
}
