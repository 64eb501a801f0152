/*
 * Runs an MVI loop in which each intent is paired with the current state and handed to the actor,
 * whose effects are reduced one at a time into new state and optionally turned into news.
 * ActorWrapper, ReducerWrapper and NewsPublisherWrapper form a chain of collectors, each passing
 * its output to the next. They share the atomic state holder and the two shared flows. Intents
 * that are AsyncIntent run in their own coroutine, so their effects can interleave with those of
 * other intents.
 */
package com.norleria.mvi.interactor

import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.Interactor
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class AbsInteractor<Intent : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: (() -> Flow<Intent>)? = null,
    actor: (State, Intent) -> Flow<Effect>,
    reducer: (State, Effect) -> State,
    newsPublisher: ((Intent, Effect, State) -> News?)? = null,
    final override val coroutineScope: CoroutineScope,
) : Interactor<Intent, State, News> {

    /**
     * Holds the current state. The actor and every reducer step read from here, and the state flow
     * only mirrors it.
     */
    private val internalState = atomic(initialState)

    /**
     * A replay of 1 gives a new subscriber the latest state at once, and the unbounded buffer
     * keeps emit from suspending on slow subscribers.
     */
    private val stateSubject = MutableSharedFlow<State>(
        replay = 1,
        extraBufferCapacity = Integer.MAX_VALUE
    )

    /**
     * Has no replay, so news emitted before anyone subscribes is lost.
     */
    private val newsSubject = MutableSharedFlow<News>(
        extraBufferCapacity = Integer.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val newsPublisherWrapper = newsPublisher?.let { NewsPublisherWrapper(it, newsSubject) }

    private val reducerWrapper = ReducerWrapper(
        reducer = reducer,
        setState = { state ->
            while (!internalState.compareAndSet(internalState.value, state)) {
            }
            stateSubject.emit(state)
        },
        newsPublisherWrapper = newsPublisherWrapper
    )

    private val actorWrapper = ActorWrapper(
        actor = actor,
        state = { internalState.value },
        reducerWrapper = reducerWrapper,
        coroutineScope = coroutineScope
    )

    init {
        // The unbounded buffer lets tryEmit succeed without suspending, so the initial state is
        // replayed before any intent is processed.
        stateSubject.tryEmit(initialState)
        coroutineScope.launch {
            bootstrapper.also { job ->
                launch {
                    // With no bootstrapper nothing is collected. Otherwise each startup intent is
                    // paired with the state current at the moment it arrives.
                    job?.invoke()?.collect { action ->
                        actorWrapper.emit(internalState.value to action)
                    }
                }
            }
        }
    }

    override val news: SharedFlow<News>
        get() = newsSubject

    override val state: Flow<State>
        get() = stateSubject.distinctUntilChanged()

    override suspend fun emit(value: Intent) {
        // The state snapshot is taken here, and the actor sees this value even if the state
        // changes before it runs.
        actorWrapper.emit(internalState.value to value)
    }


    private class ActorWrapper<State : Any, Action : Any, Effect : Any>(
        private val actor: (State, Action) -> Flow<Effect>,
        private val state: () -> State,
        private val reducerWrapper: ReducerWrapper<State, Action, Effect>,
        private val coroutineScope: CoroutineScope,
    ) : FlowCollector<Pair<State, Action>> {
        private val reducerLock = Mutex()


        override suspend fun emit(value: Pair<State, Action>) {
            val (actualState, action) = value
            // Async intents run detached on the default dispatcher; their failures are only printed.
            when (action is AsyncIntent) {
                // The caller returns immediately. Exceptions from the async work are caught here
                // instead of propagating into the scope.
                true -> coroutineScope.launch(Dispatchers.Default) {
                    try {
                        processAction(actualState, action)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                else -> processAction(actualState, action)
            }
        }

        private suspend fun processAction(actualState: State, action: Action) {
            actor(actualState, action).collect { effect ->
                reducerLock.withLock { invokeReducer(state(), action, effect) }
            }
        }

        private suspend fun invokeReducer(state: State, action: Action, effect: Effect) {
            reducerWrapper.emit(Triple(state, action, effect))
        }
    }

    private class ReducerWrapper<State, Action, Effect>(
        private val reducer: (State, Effect) -> State,
        private val setState: suspend (State) -> Unit,
        private val newsPublisherWrapper: NewsPublisherWrapper<Action, Effect, State, *>?
    ) : FlowCollector<Triple<State, Action, Effect>> {
        override suspend fun emit(value: Triple<State, Action, Effect>) {
            val (state, action, effect) = value
            processEffect(state, action, effect)
        }

        private suspend fun processEffect(state: State, action: Action, effect: Effect) {
            // The order is reduce, then store and emit, then news, so the news publisher always
            // sees the state already published.
            val newState = reducer(state, effect)
            setState(newState)
            invokeNewsPublisher(action, effect, newState)
        }

        private suspend fun invokeNewsPublisher(action: Action, effect: Effect, state: State) {
            newsPublisherWrapper?.emit(Triple(action, effect, state))
        }
    }

    private class NewsPublisherWrapper<Action, Effect, State, News>(
        private val newsPublisher: (Action, Effect, State) -> News?,
        private val newsFlow: MutableSharedFlow<News>,
    ) : FlowCollector<Triple<Action, Effect, State>> {
        override suspend fun emit(value: Triple<Action, Effect, State>) {
            val (action, effect, state) = value
            publishNews(action, effect, state)
        }

        private suspend fun publishNews(action: Action, effect: Effect, state: State) {
            // A null result means no news is published for this effect.
            newsPublisher(action, effect, state)?.let {
                newsFlow.emit(it)
            }
        }
    }
}
