/*
 * Carries an optional Throwable cause to ThrowableError, and a null cause is accepted.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.ThrowableError

data class CouldNotCreateClickAdEventDataError(override val t: Throwable?): ThrowableError(t)
