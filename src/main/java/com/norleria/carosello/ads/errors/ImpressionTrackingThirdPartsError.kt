/*
 * A singleton KTError without fields, so all occurrences refer to one object.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.KTError

object ImpressionTrackingThirdPartsError : KTError
