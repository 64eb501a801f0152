/*
 * Same actor–reducer constructor as AbsActorReducerInteractor, but built on BaseInteractor. All
 * six arguments pass straight through, and bootstrapper and news publisher are optional.
 * SimpleComponentFactory creates its interactors through this class.
 */
package com.norleria.mvi.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@Deprecated("See AbsActorReducerInteractor.")
open class ActorReducerInteractor<Intent : Any, Effect : Any, State : Any, News : Any> constructor(
        initialState: State,
        bootstrapper: (() -> Flow<Intent>)? = null,
        actor: (State, Intent) -> Flow<Effect>,
        reducer: (State, Effect) -> State,
        newsPublisher: ((Intent, Effect, State) -> News?)? = null,
        coroutineScope: CoroutineScope
) : BaseInteractor<Intent, Effect, State, News>(
        initialState,
        bootstrapper,
        actor,
        reducer,
        newsPublisher,
        coroutineScope
)
