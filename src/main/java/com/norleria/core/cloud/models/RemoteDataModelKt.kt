/*
 * Wraps one value as a single-entry RemoteDataModel, keyed "object" unless a slug is given.
 */
package com.norleria.core.cloud.models

import com.norleria.core.errors.KTError

fun <T : Any> remoteDataModelOf(
    slug: String = "object",
    value: T,
    errors: List<KTError> = emptyList(),
) = RemoteDataModel(
    data = mapOf(slug to value),
    errors = errors
)
