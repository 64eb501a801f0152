/*
 * ObError subclass with no parameters that always passes code "402".
 */
package com.norleria.ads

import com.norleria.commons.models.ObError

class GetAdsMissingSize : ObError("402")
