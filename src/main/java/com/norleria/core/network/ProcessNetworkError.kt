/*
 * Maps a network failure to a KTError: serialization failures become JSON parsing errors, and
 * everything else is treated as no connection.
 */
package com.norleria.core.network

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.errors.NoConnection

import kotlinx.serialization.SerializationException

internal fun processNetworkError(t: Throwable): KTError {
    return when (t) {
        is SerializationException -> JsonParsingError(t)
        else -> NoConnection(t)
    }
}
