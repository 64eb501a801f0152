/*
 * Holds string-keyed results alongside any errors, which default to an empty list.
 */
package com.norleria.core.cloud.models

import com.norleria.core.errors.KTError

data class RemoteDataModel<T>(
    val data: Map<String, T>,
    val errors: List<KTError> = emptyList(),
)
