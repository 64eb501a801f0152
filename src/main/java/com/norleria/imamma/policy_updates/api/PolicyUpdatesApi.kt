/*
 * Contract for fetching policy updates, returning the parsed network model wrapped in
 * RemoteDataModel, or a KTError.
 */
package com.norleria.imamma.policy_updates.api

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.policy_updates.models.network.NetworkPolicyUpdates

interface PolicyUpdatesApi {
    suspend fun get(): Either<RemoteDataModel<NetworkPolicyUpdates>, KTError>
}
