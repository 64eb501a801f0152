/*
 * Sealed two-case result type; the success and failure helpers treat Left as the success value and
 * Right as the failure.
 */
package com.norleria.commons.utils

sealed class Either<out L, out R> {
    data class Left<L>(val a: L) : Either<L, Nothing>()
    data class Right<R>(val b: R) : Either<Nothing, R>()

    fun isRight() = this is Right<R>
    fun isLeft() = this is Left<L>
    fun <T> left(a: T) = Left(a)
    fun <T> right(b: T) = Right(b)
    fun either(fnL: (L) -> Any = {}, fnR: (R) -> Any = {}): Any =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }

    /**
     * Throws ClassCastException on a Right; check isLeft first.
     */
    fun left(): L = (this as Left<L>).a
    fun right(): R = (this as Right<R>).b

    fun success(f: (L) -> Any?) = if (this is Left<L>) f(a) else {}
    fun failure(f: (R) -> Any?) = if (this is Right<R>) f(b) else {}
}
