/*
 * Like FileReadError in shape: a ThrowableError that requires a non-null throwable.
 */
package com.norleria.core.errors

class FileWriteError(override val t: Throwable): ThrowableError(t)
