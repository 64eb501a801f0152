/*
 * Connects an interactor to BaseComponent with identity event and news mappers, so only state is
 * converted, through mapperStateToModel; Intent doubles as the view event type.
 */
package com.norleria.mvi.component

import com.norleria.mvi.Interactor

@Deprecated("Migrate to SimpleAbsComponent")
abstract class SimpleComponent<
        Model : Any,
        Intent : Any,
        SingleEvent : Any,
        State : Any,
        >(
    interactor: Interactor<Intent, State, SingleEvent>,
    mapperStateToModel: (state: State) -> Model,
) : BaseComponent<Model, Intent, SingleEvent, Intent, State, SingleEvent>(
    interactor,
    { event -> event },
    { news -> news },
    mapperStateToModel,
)
