/*
 * A field-less singleton KTError, which describeError reports by its class simple name.
 */
package com.norleria.core.errors

object EmptyRemoteDataError: KTError
