/*
 * Wraps a nullable Throwable in ThrowableError, and instances with equal causes compare equal.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.ThrowableError

data class CouldNotSetFirehoseEventAsTracked(override val t: Throwable?): ThrowableError(t)
