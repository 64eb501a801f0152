/*
 * Forwards an optional Throwable to ThrowableError, keeping it as its only property.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.ThrowableError

data class CouldNotSetThirdPartsEventAsTracked(override val t: Throwable?) : ThrowableError(t)
