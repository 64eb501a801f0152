/*
 * A single shared KTError instance with no data, so every reference is the same object.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.KTError

object AdDownloadError : KTError
