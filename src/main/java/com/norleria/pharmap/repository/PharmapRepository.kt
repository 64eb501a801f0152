/*
 * Contract for getting the url, either freshly fetched or from an earlier fetch.
 */
package com.norleria.pharmap.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface PharmapRepository {

    suspend fun url(): Either<String, KTError>

    suspend fun cachedUrlOrGet(): Either<String, KTError>

}
