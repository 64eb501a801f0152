/*
 * Factories for the core flow Either: success and failure fix the failure type to KTError, while
 * the either versions leave both types generic.
 */
@file:JvmName("DefinitionsKt")

package com.norleria.core

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

fun <V> success(v: V): Either<V, KTError> = Either.Success(v)

fun <V> failure(t: KTError): Either<V, KTError> = Either.Failure(t)

fun <S, F> eitherSuccess(s: S): Either.Success<S, F> = Either.Success(s)

fun <S, F> eitherFailure(f: F): Either.Failure<S, F> = Either.Failure(f)
