/*
 * A singleton KTError with no data, so every use is the same instance.
 */
package com.norleria.core.errors

object ApiDoesNotExist: KTError
