/*
 * Forwards its reason text to ErrorWithReason, and equality and hashCode depend only on that text.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.ErrorWithReason

data class ClickTrackingError(override val reason: String): ErrorWithReason(reason)
