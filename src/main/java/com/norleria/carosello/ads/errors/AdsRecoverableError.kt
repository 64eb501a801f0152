/*
 * A stateless singleton KTError, so identity and equality checks always match.
 */
package com.norleria.carosello.ads.errors

import com.norleria.core.errors.KTError

object AdsRecoverableError : KTError
