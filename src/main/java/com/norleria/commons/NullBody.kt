package com.norleria.commons

import com.norleria.commons.models.ObError

/**
 * The error to return when a body was expected, but not received.
 */
object NullBody : ObError("-104")
