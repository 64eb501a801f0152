/*
 * Wraps a nullable Throwable for ThrowableError, and equality compares the wrapped throwable.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.ThrowableError

data class CouldNotCreateImpressionAdEventDataError(override val t: Throwable?): ThrowableError(t)
