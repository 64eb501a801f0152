/*
 * Collects a flow, checking before each item that the collecting coroutine is still active.
 */
package com.norleria.mvi

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow

suspend inline fun <T> Flow<T>.safeCollect(crossinline action: suspend (value: T) -> Unit) =
    collect {
        currentCoroutineContext().ensureActive()
        action(it)
    }
