package com.norleria.commons

import com.norleria.commons.models.ObError

/**
 * A generic network error with the [Throwable] thrown.
 */
data class NetworkError(val throwable: Throwable) : ObError("-3")
