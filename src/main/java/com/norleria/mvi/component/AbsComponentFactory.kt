/*
 * Assembles an actor-reducer component from subclass hooks, routing each action by the marker
 * interfaces it implements. createComponent builds the initial state and four lambdas. It hands
 * them, with a fresh main-dispatcher scope, to createInteractor. It then wraps the interactor so
 * that states go through mapper while events and news pass through unchanged. The actor sends
 * AsyncIntent actions to asyncAction and LogicIntent actions to logicAction. The reducer lambda
 * sends StateIntent sync actions to stateAction, and the news lambda sends SingleEventIntent ones
 * to singleEventAction. An action implementing both StateIntent and SingleEventIntent reaches both
 * hooks.
 */
package com.norleria.mvi.component

import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent
import com.norleria.mvi.interactor.AbsActorReducerInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

abstract class AbsComponentFactory<
        Model : Any,
        State : Any,
        SingleEvent : Any,
        Action : Any,
        SyncAction : SyncIntent,
        AsyncAction : AsyncIntent,
        LogicAction : LogicIntent,
        StateAction : StateIntent,
        SingleEventAction : SingleEventIntent,
        > {

    /**
     * Each call builds a new scope and a new interactor, so every component gets its own.
     */
    fun createComponent():
            AbsComponent<Model, Action, SingleEvent, Action, State, SingleEvent> {

        val interactor: AbsActorReducerInteractor<
                Action, SyncAction, State, SingleEvent,
                > = createInteractor(
            initialState = initialState(),
            bootstrapper = createBootstrapper(),
            actor = createActor(),
            reducer = createReducer(),
            newsPublisher = createNewsPublisher(),
            coroutineScope = CoroutineScope(Dispatchers.Main),
        )

        return createComponent(interactor)
    }

    /**
     * Open so subclasses can wrap the interactor differently; by default, events and news map to
     * themselves, and only state is converted through mapper.
     */
    protected open fun createComponent(
        interactor: AbsActorReducerInteractor<Action, in SyncAction, State, SingleEvent, >,
    ): AbsComponent<Model, Action, SingleEvent, Action, State, SingleEvent> =
        AbsComponent(
            interactor,
            { event -> event },
            { news -> news },
            { state -> mapper(state) },
        )

    /**
     * Defers the bootstrap call until the interactor invokes the lambda.
     */
    private fun createBootstrapper(): () -> Flow<Action> = { bootstrap() }

    // Logic and async actions are expanded into sync actions; other sync actions pass through unchanged.
    private fun createActor(): (State, Action) -> Flow<SyncAction> =
        { state, action ->
            if (action is SyncIntent) {
                // Example: a LogicIntent action yields whatever logicAction emits, while a plain
                // StateIntent action becomes a one-element flow of itself.
                if (action is LogicIntent) logicAction(state, action as LogicAction)
                else flowOf(action as SyncAction)
            } else {
                // An action that is neither sync nor async yields an empty flow, so it produces no
                // sync actions at all.
                if (action is AsyncIntent) asyncAction(state, action as AsyncAction)
                else emptyFlow()
            }
        }

    /**
     * Sync actions that are not StateIntent return the same state instance unchanged.
     */
    private fun createReducer(): (State, SyncAction) -> State =
        { state, action ->
            if (action is StateIntent) stateAction(state, action as StateAction) else state
        }

    /**
     * Receives the original intent besides the sync action, so news can depend on what triggered
     * it; actions that are not SingleEventIntent give null.
     */
    private fun createNewsPublisher(): (Action, SyncAction, State) -> SingleEvent? =
        { intent, action, state ->
            if (action is SingleEventIntent) singleEventAction(
                intent,
                action as SingleEventAction,
                state
            )
            else null
        }

    /**
     * Open so subclasses can supply another interactor built from the same pieces.
     */
    open fun createInteractor(
        initialState: State,
        bootstrapper: () -> Flow<Action>,
        actor: (State, Action) -> Flow<SyncAction>,
        reducer: (State, SyncAction) -> State,
        newsPublisher: (Action, SyncAction, State) -> SingleEvent?,
        coroutineScope: CoroutineScope,
    ): AbsActorReducerInteractor<Action, SyncAction, State, SingleEvent> =
        AbsActorReducerInteractor(
            initialState,
            bootstrapper,
            actor,
            reducer,
            newsPublisher,
            coroutineScope
        )

    abstract fun initialState(): State

    abstract fun bootstrap(): Flow<Action>

    abstract fun logicAction(state: State, action: LogicAction): Flow<SyncAction>

    abstract fun asyncAction(state: State, action: AsyncAction): Flow<SyncAction>

    abstract fun stateAction(state: State, syncAction: StateAction): State

    abstract fun singleEventAction(
        intent: Action,
        syncAction: SingleEventAction,
        state: State
    ): SingleEvent?

    abstract fun mapper(state: State): Model
}
