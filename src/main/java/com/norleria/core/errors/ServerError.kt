/*
 * A ThrowableError that requires a throwable, so its stack trace always appears in describeError.
 */
package com.norleria.core.errors

class ServerError(override val t: Throwable): ThrowableError(t)
