/*
 * Passes its reason string on to ErrorWithReason, and two instances with equal reasons compare
 * equal.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.ErrorWithReason

data class AdImageLoadingError(override val reason: String) : ErrorWithReason(reason)
