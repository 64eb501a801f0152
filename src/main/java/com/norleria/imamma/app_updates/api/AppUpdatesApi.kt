/*
 * Fetches app update data and returns either the parsed remote model or a KTError.
 */
package com.norleria.imamma.app_updates.api

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.app_updates.models.network.NetworkUpdates

internal interface AppUpdatesApi {
    suspend fun get(): Either<RemoteDataModel<NetworkUpdates>, KTError>
}
