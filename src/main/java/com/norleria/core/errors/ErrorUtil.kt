/*
 * Turns KTError values into readable text or thrown exceptions, and maps throwables back to
 * KTError. throwFailureOutcome relies on describeError, which recurses through MultiError by way
 * of describeErrors.
 */
package com.norleria.core.errors

import com.norleria.core.network.processNetworkError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.errors.NoMatchingNetworkMappingError
import com.norleria.imamma.errors.NoMatchingNetworkMappingException

/**
 * Throws when [outcome] is a failure: the wrapped throwable if there is one,
 * otherwise an [Exception] carrying [message] or a description of the error.
 */
fun throwFailureOutcome(
    outcome: Either<*, KTError>,
    message: String? = null
) {
    if (outcome.isFailure) {
        val error = outcome.error
        val main = message ?: describeError(error)
        // A ThrowableError whose t is null still throws, falling back to an Exception built from
        // the message or description.
        when (error) {
            is ThrowableError -> throw error.t ?: Exception(main)
            else -> throw Exception(main)
        }
    }
}

fun describeError(error: KTError): String {
    // The ErrorWithReason text ends with a newline, so joined multi-error text gets a blank line
    // after such entries.
    return when (error) {
        is ErrorWithReason -> "Reason: ${error.reason}\n"
        is ThrowableError -> "Reason: ${error.t?.stackTraceToString()}"
        is MultiError -> describeErrors(error.errors)
        else -> "Reason: ${error::class.simpleName}"
    }
}

fun describeErrors(errors: List<KTError>): String =
    errors.joinToString(separator = "\n", transform = ::describeError)

/**
 * Only NoMatchingNetworkMappingException is special-cased, and every other throwable goes to
 * processNetworkError.
 */
fun Throwable.error(): KTError =
    if (this is NoMatchingNetworkMappingException) NoMatchingNetworkMappingError(this)
    else processNetworkError(this)
