/*
 * Error that records which EventType failed; data-class equality compares that type.
 */
package com.norleria.carosello.common.errors

import com.norleria.carosello.common.tracking.EventType
import com.norleria.core.errors.KTError

data class NativeTrackingError(val eventType: EventType) : KTError
