/*
 * Base view that turns user events into a shared flow: subclasses call dispatch, and observers
 * collect events.
 */
package com.norleria.mvi

import co.touchlab.stately.ensureNeverFrozen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Deprecated("AbstractMviView is deprecated for view side interactions, use ComponentWrapper instead.")
abstract class AbstractMviView<Model : Any, News : Any, Event : Any> : MviView<Model, News, Event> {
    init {
        // Stately's check makes any later freeze of this view throw.
        ensureNeverFrozen()
    }

    /**
     * The unbounded buffer means tryEmit never fails or suspends; with no collector, events are
     * dropped.
     */
    private val mutableSharedFlow = MutableSharedFlow<Event>(extraBufferCapacity = Int.MAX_VALUE)

    override val events: SharedFlow<Event> = mutableSharedFlow

    fun dispatch(event: Event) {
        mutableSharedFlow.tryEmit(event)
    }
}
