/*
 * A ThrowableError that always holds a non-null throwable, narrowing the nullable base property.
 */
package com.norleria.core.errors

class JsonParsingError(override val t: Throwable): ThrowableError(t)
