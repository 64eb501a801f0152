/*
 * Fetches policy updates through the GetPolicyUpdates worker on every get() call and keeps the
 * last successful result in an atomic slot. cachedUpdates() reads that slot without suspending,
 * and a failed fetch leaves the previous value in place.
 */
package com.norleria.imamma.policy_updates.repository.impls

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.policy_updates.models.business.PolicyUpdates
import com.norleria.imamma.policy_updates.repository.PolicyUpdatesRepository
import com.norleria.imamma.policy_updates.repository.workers.GetPolicyUpdates
import kotlinx.atomicfu.atomic

class PolicyUpdatesRepositoryImpl(
    private val policyUpdates: GetPolicyUpdates
) : PolicyUpdatesRepository {

    private val updates = atomic<PolicyUpdates?>(null)

    override suspend fun get(): Either<PolicyUpdates, KTError> {
        val result = policyUpdates.get()
        if (result.isSuccess) {
            updates.value = result.value
        }
        return result
    }

    /**
     * Returns null until at least one get() call has succeeded.
     */
    override fun cachedUpdates(): PolicyUpdates? {
        return updates.value
    }
}
