/*
 * Adapts BaseInteractor for components with no separate effect type. Intents double as effects: a
 * bypass actor turns each intent into a one-element flow, and the reducer then applies the intent
 * directly to state. News publishers can ignore the effect argument by extending
 * SimpleNewsPublisher.
 */
package com.norleria.mvi.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Deprecated("If needed for new components, create an AbsReducerInteractor which uses AbsInteractor.")
open class ReducerInteractor<Intent : Any, State : Any, News : Any> constructor(
        initialState: State,
        reducer: (State, Intent) -> State,
        bootstrapper: (() -> Flow<Intent>)? = null,
        newsPublisher: SimpleNewsPublisher<Intent, State, News>? = null,
        coroutineScope: CoroutineScope
) :
        BaseInteractor<Intent, Intent, State, News>(
                initialState,
                bootstrapper,
                BypassActor(),
                reducer,
                newsPublisher,
                coroutineScope
        ){


    // Passes every intent through unchanged as the effect
    class BypassActor<State : Any, Intent : Any> : (State, Intent) -> Flow<Intent> {
        /**
         * Emits exactly one value, the intent itself, and ignores state, so the reducer receives
         * each intent once.
         */
        override fun invoke(state: State, intent: Intent): Flow<Intent> {
            return flowOf(intent)
        }

    }

    @Suppress("Not_Implemented")
    abstract class SimpleNewsPublisher<in Intent : Any, in State : Any, out News : Any> : (Intent, Intent, State) -> News? {
        abstract operator fun invoke(intent: Intent, state: State): News?

        /**
         * In this interactor the effect is the same intent, so the three-argument form drops it
         * and delegates to the two-argument hook.
         */
        override fun invoke(intent: Intent, effect: Intent, state: State): News? {
            return invoke(intent, state)
        }
    }
}
