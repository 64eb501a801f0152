/*
 * Exposes AbsInteractor under an actor–reducer name. The constructor forwards initial state,
 * bootstrapper, actor, reducer, news publisher and scope unchanged, with bootstrapper and news
 * publisher defaulting to null, and adds no behaviour.
 */
package com.norleria.mvi.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

open class AbsActorReducerInteractor<Intent : Any, Effect : Any, State : Any, News : Any> constructor(
        initialState: State,
        bootstrapper: (() -> Flow<Intent>)? = null,
        actor: (State, Intent) -> Flow<Effect>,
        reducer: (State, Effect) -> State,
        newsPublisher: ((Intent, Effect, State) -> News?)? = null,
        coroutineScope: CoroutineScope
) : AbsInteractor<Intent, Effect, State, News>(
        initialState,
        bootstrapper,
        actor,
        reducer,
        newsPublisher,
        coroutineScope
)
