/*
 * View contract: render a model, handle one-off events, and expose a shared stream of user events.
 */
package com.norleria.mvi

import kotlinx.coroutines.flow.SharedFlow

@Deprecated("MviView is deprecated for view side interactions, use ComponentWrapper instead.")
interface MviView<in Model : Any, in SingleEvent : Any, out Event : Any> {

    fun render(model: Model)

    fun singleEvent(singleEvent: SingleEvent)

    val events: SharedFlow<Event>
}
