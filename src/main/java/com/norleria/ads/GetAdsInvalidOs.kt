/*
 * ObError subclass with no parameters that always passes code "401".
 */
package com.norleria.ads

import com.norleria.commons.models.ObError

class GetAdsInvalidOs : ObError("401")
