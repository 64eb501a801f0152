/*
 * Converts the network policy-updates payload into the business PolicyUpdates, copying content,
 * url and version unchanged and passing createdDateTime through localDateTimeMillis.
 */
package com.norleria.imamma.policy_updates.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.core.utils.time.localDateTimeMillis
import com.norleria.imamma.policy_updates.models.business.PolicyUpdates
import com.norleria.imamma.policy_updates.models.network.NetworkPolicyUpdates

class PolicyUpdatesMapper : Mapper<NetworkPolicyUpdates, PolicyUpdates> {
    /**
     * An exception thrown here propagates to the caller, and GetPolicyUpdatesImpl turns it into a
     * JsonParsingError.
     */
    override fun to(input: NetworkPolicyUpdates): PolicyUpdates {
        return PolicyUpdates(
            input.content,
            input.url,
            input.version,
            input.createdDateTime.localDateTimeMillis()
        )
    }

}
