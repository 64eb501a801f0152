/*
 * A base KTError carrying a text reason, open so that subclasses may override it.
 */
package com.norleria.core.errors

open class ErrorWithReason(open val reason: String) : KTError
