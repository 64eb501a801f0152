package com.norleria.imamma.policy_updates.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.policy_updates.models.business.PolicyUpdates

/**
 * A repository responsible for all policy updates data and domain logic
 */
interface PolicyUpdatesRepository {

    /**
     * Fetches policy updates
     */
    suspend fun get(): Either<PolicyUpdates, KTError>

    /**
     * Returns cached policy updates data
     */
    fun cachedUpdates(): PolicyUpdates?
}
