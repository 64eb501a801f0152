/*
 * Wraps a throwable as a ThrowableError, exposing it through the overridden t.
 */
package com.norleria.imamma.errors

import com.norleria.core.errors.ThrowableError

class NoMatchingNetworkMappingError(
    override val t: Throwable
): ThrowableError(t)
