/*
 * Holds a Throwable, possibly null, and forwards it to the ThrowableError constructor.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.ThrowableError

data class CouldNotSaveImpressionAdEventDataToDatabaseError(override val t: Throwable?): ThrowableError(t)
