/*
 * The error of a tracking event whose submission was refused, carrying the name of the action it was for.
 */
package com.norleria.carosello.common.errors

import com.norleria.core.errors.KTError

data class EventSubmitError(val name: String) : KTError
