/*
 * A ThrowableError whose throwable is optional, so with none, throwFailureOutcome throws a plain
 * Exception.
 */
package com.norleria.core.errors

class GenericError(override val t: Throwable? = null): ThrowableError(t)
