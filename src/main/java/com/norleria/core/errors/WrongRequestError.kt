/*
 * A ThrowableError whose non-null throwable is rethrown as it is by throwFailureOutcome.
 */
package com.norleria.core.errors

class WrongRequestError(override val t: Throwable): ThrowableError(t)
