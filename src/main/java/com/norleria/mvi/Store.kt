/*
 * Accepts intents through FlowCollector's emit and exposes a stream of states.
 */
package com.norleria.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface Store<in Intent, out State> : FlowCollector<Intent> {

    val state: Flow<State>
}
