/*
 * Result that is either a Success holding A or a Failure holding B. Callers test isSuccess or
 * isFailure, read value or error, branch with either or suspendEither, or chain success and
 * failure handlers, each of which runs only for its matching case.
 */
package com.norleria.core.utils.flow

sealed class Either<out A, out B> {
    val isSuccess: Boolean get() = this is Success
    val isFailure: Boolean get() = this is Failure

    /**
     * Only valid on a Success; on a Failure the cast throws ClassCastException, and error mirrors
     * this for Failure.
     */
    val value: A
        get() = (this as Success).successValue

    val error: B
        get() = (this as Failure).failureValue


    fun either(
        success: (A) -> Any? = {},
        failure: (B) -> Any? = {}
    ): Any? = if (isSuccess) {
        success((this as Success).successValue)
    } else {
        failure((this as Failure).failureValue)
    }

    suspend inline fun suspendEither(
        success: suspend (A) -> Any?,
        failure: suspend (B) -> Any?
    ): Any? = if (isSuccess) {
        success((this as Success).successValue)
    } else {
        failure((this as Failure).failureValue)
    }

    /**
     * Returns this, so calls can be chained, as in result.success { }.failure { }.
     */
    inline fun success(success: (A) -> Unit): Either<@UnsafeVariance A, @UnsafeVariance B> {
        if (isSuccess) {
            success((this as Success).successValue)
        }
        return this
    }

    inline fun failure(failure: (B) -> Unit): Either<@UnsafeVariance A, @UnsafeVariance B> {
        if (isFailure) {
            failure((this as Failure).failureValue)
        }
        return this
    }

    class Success<out A, out B>(val successValue: A) : Either<A, B>()
    class Failure<out A, out B>(val failureValue: B) : Either<A, B>()
}
