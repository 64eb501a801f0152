/*
 * A singleton KTError that falls through to the class-name branch of describeError.
 */
package com.norleria.core.errors

object InvalidToken : KTError
