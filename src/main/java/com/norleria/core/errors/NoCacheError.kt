/*
 * A singleton KTError with no fields, which describeError prints by its class simple name.
 */
package com.norleria.core.errors

object NoCacheError: KTError
