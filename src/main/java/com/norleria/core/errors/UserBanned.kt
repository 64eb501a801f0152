/*
 * A field-less singleton KTError, handled by the fallback branch of describeError.
 */
package com.norleria.core.errors

object UserBanned : KTError
