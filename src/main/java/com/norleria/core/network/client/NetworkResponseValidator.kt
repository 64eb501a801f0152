/*
 * Validates a response by throwing, and converts thrown errors into KTError values.
 */
package com.norleria.core.network.client

import com.norleria.core.errors.KTError

interface NetworkResponseValidator<T> {
    suspend fun validateOrThrow(response: T)
    fun errorFromThrowable(t: Throwable): KTError
}
