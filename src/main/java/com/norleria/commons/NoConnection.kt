package com.norleria.commons

import com.norleria.commons.models.ObError

/**
 * The error returned when no connection is available.
 */
object NoConnection : ObError("-100")
