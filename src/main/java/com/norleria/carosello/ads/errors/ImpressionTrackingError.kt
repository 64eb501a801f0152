/*
 * Carries a reason string into ErrorWithReason, and data-class equality compares that reason only.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.ErrorWithReason

data class ImpressionTrackingError(override val reason: String) : ErrorWithReason(reason)
