/*
 * Builds an MVI component from subclass hooks. The subclass supplies the initial state,
 * bootstrapper, actor, reducer, news publisher and model mapper as abstract methods. The factory
 * wraps each hook as a function value, passes them to an ActorReducerInteractor, and hands that
 * interactor to a GenericSimpleComponent. Actions go to the actor, which emits sync actions; the
 * reducer folds those into state, and the mapper turns state into the model.
 */
package com.norleria.mvi.component

import com.norleria.mvi.interactor.ActorReducerInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

@Suppress("unused")
@Deprecated("Migrate to SimpleAbsComponentFactory")
abstract class SimpleComponentFactory<Model : Any, State : Any, SingleEvent : Any, Action : Any,
        SyncAction : Any, AsyncAction : Any, StateAction : Any, SingleEventAction : Any> {

    abstract fun initialState(): State

    fun createComponent(): SimpleComponent<Model, Action, SingleEvent, State> {
        // Each call builds a new interactor with a fresh initialState() and its own CoroutineScope
        // on Dispatchers.Main, so components from one factory share no state. The generic
        // component is returned as the SimpleComponent type it implements.
        return createComponent(createInteractor(
                initialState(), createBootstrapper(), createActor(), createReducer(), createNewsPublisher(), CoroutineScope(Dispatchers.Main)
        ))
    }

    /**
     * Open so a subclass can supply a different GenericSimpleComponent; the default turns each
     * state into a model by calling mapper.
     */
    protected open fun createComponent(interactor: ActorReducerInteractor<Action, in SyncAction, State, SingleEvent>):
            GenericSimpleComponent<Model, State, SingleEvent, Action, SyncAction, AsyncAction, StateAction, SingleEventAction> =
        GenericSimpleComponent(interactor, { state -> mapper(state) })

    abstract fun bootstrapperInvoke(): Flow<Action>
    abstract fun actorInvoke(state: State, action: Action): Flow<SyncAction>
    abstract fun reducerInvoke(state: State, syncAction: SyncAction): State
    abstract fun newsPublisherInvoke(intent: Action, syncAction: SyncAction, state: State): SingleEvent?
    abstract fun mapper(state: State): Model

    /**
     * These lambdas call the abstract hooks each time they are invoked rather than capturing a
     * result, so every bootstrap, action and reduction reaches the subclass override afresh.
     */
    private fun createBootstrapper(): () -> Flow<Action> = { bootstrapperInvoke() }
    private fun createActor(): (State, Action) -> Flow<SyncAction> = { state: State, action: Action -> actorInvoke(state, action) }
    private fun createReducer(): (State, SyncAction) -> State = { state: State, action: SyncAction -> reducerInvoke(state, action) }
    private fun createNewsPublisher(): (Action, SyncAction, State) -> SingleEvent? =
            { intent, action, state -> newsPublisherInvoke(intent, action, state) }

    fun createInteractor(initialState: State,
                         bootstrapper: () -> Flow<Action>,
                         actor: (State, Action) -> Flow<SyncAction>,
                         reducer: (State, SyncAction) -> State,
                         newsPublisher: (Action, SyncAction, State) -> SingleEvent?,
                         coroutineScope: CoroutineScope): ActorReducerInteractor<Action, SyncAction, State, SingleEvent> =
            ActorReducerInteractor(
                    initialState, bootstrapper, actor, reducer, newsPublisher, coroutineScope = coroutineScope
            )
}
