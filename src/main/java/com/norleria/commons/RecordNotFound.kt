package com.norleria.commons

import com.norleria.commons.models.ObError

/**
 * The error returned when the requested record was not found.
 */
object RecordNotFound : ObError("-103")
