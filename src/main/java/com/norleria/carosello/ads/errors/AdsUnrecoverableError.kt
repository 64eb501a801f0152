/*
 * A stateless KTError object, so there is only ever one instance to compare against.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.KTError

object AdsUnrecoverableError : KTError
