/*
 * Builds MVI components that are tied to the app-wide interactor as well as to their own
 * actor-reducer interactor. createComponent passes two overridable suspend hooks, by function
 * reference, to AppInteractorSimpleComponent, along with the interactor and a state-mapping
 * lambda. That component decides when the hooks are called. Subclasses override only the hooks
 * they need, because both do nothing by default.
 */
package com.norleria.imamma.mvi

import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppState
import com.norleria.mvi.Interactor
import com.norleria.mvi.component.GenericSimpleComponent
import com.norleria.mvi.component.SimpleComponentFactory
import com.norleria.mvi.interactor.ActorReducerInteractor
import kotlinx.coroutines.CoroutineScope

@Deprecated(message = "Use AppInteractorComponentFactory")
abstract class AppInteractorSimpleComponentFactory<Model : Any, State : Any, SingleEvent : Any, Action : Any, SyncAction : Action, AsyncAction : Action, StateAction : Any, SingleEventAction : Any>(
    protected val appInteractor: AppInteractor
) : SimpleComponentFactory<Model, State, SingleEvent, Action, SyncAction, AsyncAction, StateAction, SingleEventAction>() {

    /**
     * Takes the manager and forwards its appInteractor, so either way of constructing ends with
     * the same protected field.
     */
    constructor(appInteractorManager: AppInteractorManager) : this(appInteractorManager.appInteractor)

    /**
     * The mapper is wrapped in a lambda rather than passed as a reference, so it is looked up
     * again on every mapping call.
     */
    override fun createComponent(
        interactor: ActorReducerInteractor<Action, in SyncAction, State, SingleEvent>
    ): GenericSimpleComponent<Model, State, SingleEvent, Action, SyncAction, AsyncAction, StateAction, SingleEventAction> =
        AppInteractorSimpleComponent(
            appInteractor = appInteractor,
            keyChanged = ::keyChanged,
            receivedAppSingleEvent = ::receivedAppSingleEvent,
            interactor = interactor,
            mapperStateToModel = { state -> mapper(state) },
        )

    protected open suspend fun keyChanged(
        value: AppState,
        interactor: Interactor<Action, State, SingleEvent>,
        coroutineScope: CoroutineScope
    ) {
    }

    protected open suspend fun receivedAppSingleEvent(
        appSingleEvent: AppInteractor.AppSingleEvent,
        interactor: Interactor<Action, State, SingleEvent>,
        coroutineScope: CoroutineScope
    ) {
    }
}
