package com.norleria.commons

import com.norleria.commons.models.ObError

/**
 * A generic error.
 */
class Generic : ObError("-1")
