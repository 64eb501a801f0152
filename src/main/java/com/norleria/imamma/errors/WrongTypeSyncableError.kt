/*
 * Defines an ErrorWithReason subtype built from a reason string alone.
 */
package com.norleria.imamma.errors

import com.norleria.core.errors.ErrorWithReason

class WrongTypeSyncableError(reason: String): ErrorWithReason(reason)
