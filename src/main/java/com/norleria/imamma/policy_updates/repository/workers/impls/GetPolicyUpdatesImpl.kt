/*
 * Fetches policy updates from PolicyUpdatesApi, unwraps the remote envelope with
 * remoteDataTransform and maps the payload to the business model. Failures from the API or from
 * unwrapping are passed on with their original error. Any throwable raised while mapping becomes a
 * JsonParsingError, so get() reports problems as an Either failure instead of throwing.
 */
package com.norleria.imamma.policy_updates.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.remoteDataModelOutcome
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.policy_updates.api.PolicyUpdatesApi
import com.norleria.imamma.policy_updates.models.business.PolicyUpdates
import com.norleria.imamma.policy_updates.models.network.NetworkPolicyUpdates
import com.norleria.imamma.policy_updates.repository.workers.GetPolicyUpdates

class GetPolicyUpdatesImpl(
    private val policyUpdatesApi: PolicyUpdatesApi,
    private val updatesMapper: Mapper<NetworkPolicyUpdates, PolicyUpdates>,
    private val remoteDataTransform: Either<RemoteDataModel<NetworkPolicyUpdates>, KTError>.() -> Either<NetworkPolicyUpdates, KTError> = { remoteDataModelOutcome() },
) : GetPolicyUpdates {


    override suspend fun get(): Either<PolicyUpdates, KTError> {
        val apiResult = remoteDataTransform(policyUpdatesApi.get())
        return if (apiResult.isFailure) {
            failure(apiResult.error)
        } else {
            try {
                success(updatesMapper.to(apiResult.value))
            } catch (e: Throwable) {
                e.printStackTrace()
                failure(JsonParsingError(e))
            }
        }
    }

}
