/*
 * ObError subclass with no parameters that always passes code "400".
 */
package com.norleria.ads

import com.norleria.commons.models.ObError

class GetAdsMissingOs : ObError("400")
