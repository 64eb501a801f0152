/*
 * An abstract KTError holding an optional throwable, which throwFailureOutcome rethrows when it is
 * present.
 */
package com.norleria.core.errors

abstract class ThrowableError(open val t: Throwable? = null) : KTError
