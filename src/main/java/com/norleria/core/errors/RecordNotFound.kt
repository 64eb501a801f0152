/*
 * A singleton KTError, so as an object every reference is the same instance.
 */
package com.norleria.core.errors

object RecordNotFound : KTError
