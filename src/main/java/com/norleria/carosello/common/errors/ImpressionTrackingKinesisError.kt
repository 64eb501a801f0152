/*
 * Declares a singleton KTError with no fields, identified only by its type.
 */
package com.norleria.carosello.common.errors

import com.norleria.core.errors.KTError

object ImpressionTrackingKinesisError : KTError
