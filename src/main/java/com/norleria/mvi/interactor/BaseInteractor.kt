/*
 * Implements an MVI store. Intents come from `emit` or from the optional bootstrapper and pass
 * through a channel. A collector pairs each intent with the current state and hands it to the
 * actor wrapper, which launches one coroutine per intent and runs the actor on
 * `Dispatchers.Default`. Each effect the actor yields goes to the reducer wrapper, which writes
 * the new state and then passes the intent, effect and new state to the optional news publisher.
 * All work runs in the supplied `coroutineScope`, so cancelling that scope stops intake and
 * processing.
 */
package com.norleria.mvi.interactor

import com.norleria.mvi.Interactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Deprecated("See AbsInteractor.")
open class BaseInteractor<Intent, Effect, State : Any, News> constructor(
    initialState: State,
    bootstrapper: (() -> Flow<Intent>)? = null,
    actor: (State, Intent) -> Flow<Effect>,
    reducer: (State, Effect) -> State,
    newsPublisher: ((Intent, Effect, State) -> News?)? = null,
    final override val coroutineScope: CoroutineScope,
) : Interactor<Intent, State, News> {

    /**
     * A `Channel()` with no arguments is a rendezvous channel, so `emit` suspends until the intent
     * collector takes the value.
     */
    private val intentFlow = Channel<Intent>()
    private val stateSubject = MutableStateFlow(initialState)
    /**
     * There is no replay, and the extra buffer is effectively unbounded, so `tryEmit` succeeds
     * without suspending. News published while nothing collects is dropped.
     */
    private val newsSubject = MutableSharedFlow<News>(extraBufferCapacity = Int.MAX_VALUE)

    /**
     * A null publisher leaves this null, and the reducer wrapper then skips the news step.
     */
    private val newsPublisherWrapper = newsPublisher?.let { NewsPublisherWrapper(it, newsSubject) }
    private val reducerWrapper: ReducerWrapper<State, Intent, Effect> =
        ReducerWrapper(reducer, stateSubject, newsPublisherWrapper)
    private val actorWrapper: ActorWrapper<State, Intent, Effect> =
        ActorWrapper(actor, stateSubject, reducerWrapper, coroutineScope)

    init {
        // Both child coroutines start here, so intents are accepted as soon as construction ends.
        coroutineScope.launch {
            launch {
                intentFlow.consumeAsFlow()
                    .collect {
                        currentCoroutineContext().ensureActive()
                        // The actor receives the state as it was when the intent was taken.
                        // Reduction later reads the live state instead.
                        actorWrapper.emit(state.value to it)
                    }
            }

            launch {
                // Bootstrap intents go through the same channel as external ones, so they are
                // handled identically.
                bootstrapper?.invoke()?.collect {
                    currentCoroutineContext().ensureActive()
                    intentFlow.send(it)
                }
            }
        }
    }

    override val news: SharedFlow<News>
        get() = newsSubject

    override val state: StateFlow<State>
        get() = stateSubject

    override suspend fun emit(value: Intent) {
        intentFlow.send(value)
    }

    private class NewsPublisherWrapper<Action, Effect, State, News>(
        private val newsPublisher: (Action, Effect, State) -> News?,
        private val newsFlow: MutableSharedFlow<News>,
    ) : FlowCollector<Triple<Action, Effect, State>> {
        override suspend fun emit(value: Triple<Action, Effect, State>) {
            publishNews(value.first, value.second, value.third)
        }

        private fun publishNews(action: Action, effect: Effect, state: State) {
            // When the publisher returns null for an effect, no news is emitted for it.
            newsPublisher.invoke(action, effect, state)?.let { news ->
                newsFlow.tryEmit(news)
            }
        }
    }

    private class ActorWrapper<State, Action, Effect>(
        private val actor: (State, Action) -> Flow<Effect>,
        private val stateSubject: MutableStateFlow<State>,
        private val reducerWrapper: FlowCollector<Triple<State, Action, Effect>>,
        private val coroutineScope: CoroutineScope,
    ) : FlowCollector<Pair<State, Action>> {
        private val reduceMutex = Mutex()

        override suspend fun emit(value: Pair<State, Action>) {
            val state = value.first
            val action = value.second
            // The launch returns at once, so the channel collector can take the next intent while
            // this one runs. Effects of different intents may therefore interleave, for example
            // when intent A's effects are still arriving as intent B's start.
            coroutineScope.launch { processAction(state, action) }
        }

        private suspend fun processAction(state: State, action: Action) {
            withContext(Dispatchers.Default) {
                // Each effect is reduced against the state current at the time it arrives
                actor.invoke(state, action).collect { effect ->
                    reduceMutex.withLock { invokeReducer(stateSubject.value, action, effect) }
                }
            }
        }

        suspend fun invokeReducer(state: State, action: Action, effect: Effect) {
            // The intent travels with the effect only so the news publisher can see which intent
            // caused it.
            reducerWrapper.emit(Triple(state, action, effect))
        }
    }

    private class ReducerWrapper<State, Action, Effect>(
        private val reducer: (State, Effect) -> State,
        private val stateSubject: MutableStateFlow<State>,
        private val newsPublisherWrapper: FlowCollector<Triple<Action, Effect, State>>?,
    ) : FlowCollector<Triple<State, Action, Effect>> {
        override suspend fun emit(value: Triple<State, Action, Effect>) {
            processEffect(value.first, value.second, value.third)
        }

        private suspend fun processEffect(state: State, action: Action, effect: Effect) {
            val newState = reducer.invoke(state, effect)
            // The state is written before news is published, so news handlers that read `state`
            // already see `newState`.
            stateSubject.value = newState
            invokeNewsPublisher(action, effect, newState)
        }

        private suspend fun invokeNewsPublisher(action: Action, effect: Effect, state: State) {
            newsPublisherWrapper?.emit(Triple(action, effect, state))
        }
    }

}
