/*
 * Right-biased chaining for the commons Either: flatMap passes a Left through unchanged, and map
 * reuses flatMap by wrapping fn's result in Right through c.
 */
@file:JvmName("EitherKt")

package com.norleria.commons.utils

// Composes this function with [f]: the result of this function is passed to [f].
infix fun <A, B, C> ((A) -> B).c(f: (B) -> C): (A) -> C = { (f(this(it))) }

fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> = when (this) {
    is Either.Left -> Either.Left(a)
    is Either.Right -> fn(b)
}

fun <T, L, R> Either<L, R>.map(fn: (R) -> (T)): Either<L, T> = this.flatMap(fn c { Either.Right(it) })
