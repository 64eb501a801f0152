/*
 * A ThrowableError with an optional cause, where null makes throwFailureOutcome throw a new
 * Exception.
 */
package com.norleria.core.errors

class NoConnection(override val t: Throwable? = null): ThrowableError(t)
