/*
 * A ThrowableError whose wrapped throwable is required and can never be null.
 */
package com.norleria.core.errors

class FileReadError(override val t: Throwable) : ThrowableError(t) {
}
