/*
 * ObError subclass with no parameters that always passes code "403".
 */
package com.norleria.ads

import com.norleria.commons.models.ObError

class GetAdsInvalidSize : ObError("403")
