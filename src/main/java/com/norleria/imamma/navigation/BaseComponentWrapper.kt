/*
 * Defines what a screen uses to drive a component: lifecycle notifications and events go in, and
 * models and one-off events come back either through registered callbacks or as flows.
 */
package com.norleria.imamma.navigation

import kotlinx.coroutines.flow.Flow

abstract class BaseComponentWrapper<Model, Event, SingleEvent> {
    abstract fun started()

    abstract fun stopped()

    abstract fun dispatch(event: Event)

    abstract fun destroyed()

    abstract fun onRender(block: (model: Model) -> Unit)

    abstract fun onSingleEvent(block: (singleEvent: SingleEvent) -> Unit)

    abstract val models: Flow<Model>

    abstract val singleEvents: Flow<SingleEvent>
}
