/*
 * Passes its nullable Throwable cause to ThrowableError, giving value-based equality on that
 * cause.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.ThrowableError

data class CouldNotSaveClickAdEventDataToDatabaseError(override val t: Throwable?): ThrowableError(t)
