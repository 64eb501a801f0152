/*
 * Groups several KTErrors, which describeError renders one per line through describeErrors.
 */
package com.norleria.core.errors

data class MultiError(val errors: List<KTError>) : KTError
