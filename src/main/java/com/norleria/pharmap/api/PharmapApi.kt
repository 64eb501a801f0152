/*
 * Contract for fetching a Pharmap URL string as remote data or a KTError.
 */
package com.norleria.pharmap.api

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface PharmapApi {
    suspend fun url(): Either<RemoteDataModel<String>, KTError>
}
