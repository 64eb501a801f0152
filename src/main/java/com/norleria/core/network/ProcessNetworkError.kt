/*
 * Maps a network failure to a KTError: serialization failures become JSON parsing errors, and
 * everything else is treated as no connection. A cancellation is thrown again, not mapped.
 */
package com.norleria.core.network

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.errors.NoConnection

import kotlinx.serialization.SerializationException
import kotlin.coroutines.cancellation.CancellationException

internal fun processNetworkError(t: Throwable): KTError {
    if (t is CancellationException) throw t
    return when (t) {
        is SerializationException -> JsonParsingError(t)
        else -> NoConnection(t)
    }
}
