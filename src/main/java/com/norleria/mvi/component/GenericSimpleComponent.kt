/*
 * Builds a component that maps interactor state to a model through the given function, passing
 * everything to SimpleComponent and adding only extra type parameters.
 */
package com.norleria.mvi.component

import com.norleria.mvi.interactor.ActorReducerInteractor

@Deprecated("Migrate to GenericSimpleAbsComponent")
open class GenericSimpleComponent<
        Model : Any,
        State : Any,
        SingleEvent : Any,
        Action : Any,
        SyncAction : Any,
        AsyncAction,
        StateAction,
        SingleEventAction
        > constructor(
    interactor: ActorReducerInteractor<Action, in SyncAction, State, SingleEvent>,
    mapperStateToModel: (state: State) -> Model,
) : SimpleComponent<Model, Action, SingleEvent, State>(interactor, mapperStateToModel)
