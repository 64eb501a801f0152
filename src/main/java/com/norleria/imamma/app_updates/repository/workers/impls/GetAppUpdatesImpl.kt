/*
 * Fetches updates by calling the API, unwrapping the RemoteDataModel response with
 * remoteDataTransform, and then mapping NetworkUpdates to Updates. Each stage can fail, and the
 * first failure is returned as the result's KTError.
 */
package com.norleria.imamma.app_updates.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.remoteDataModelOutcome
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.app_updates.api.AppUpdatesApi
import com.norleria.imamma.app_updates.models.business.Updates
import com.norleria.imamma.app_updates.models.network.NetworkUpdates
import com.norleria.imamma.app_updates.repository.workers.GetAppUpdates

internal class GetAppUpdatesImpl constructor(
    private val appUpdatesApi: AppUpdatesApi,
    private val updatesMapper: Mapper<NetworkUpdates, Updates>,
    private val remoteDataTransform: Either<RemoteDataModel<NetworkUpdates>, KTError>.() -> Either<NetworkUpdates, KTError> = { remoteDataModelOutcome() }
) : GetAppUpdates {
    override suspend fun get(): Either<Updates, KTError> {
        val outcome = appUpdatesApi.get()
        val networkUpdates = remoteDataTransform(outcome)
        // Returning early keeps a failed value from reaching the mapper, and the original error is
        // passed on unchanged.
        if (networkUpdates.isFailure) return failure(networkUpdates.error)
        val updates = try {
            updatesMapper.to(networkUpdates.value)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return failure(JsonParsingError(throwable))
        }
        return success(updates)
    }
}
