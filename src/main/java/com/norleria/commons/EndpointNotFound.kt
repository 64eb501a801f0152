package com.norleria.commons

import com.norleria.commons.models.ObError

/**
 * The error returned when an endpoint is not found.
 */
class EndpointNotFound : ObError("-2")
