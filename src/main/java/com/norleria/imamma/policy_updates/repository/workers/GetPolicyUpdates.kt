/*
 * Declares the suspending fetch of policy updates, which yields either the business model or a
 * KTError.
 */
package com.norleria.imamma.policy_updates.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.policy_updates.models.business.PolicyUpdates

interface GetPolicyUpdates {

    suspend fun get(): Either<PolicyUpdates, KTError>

}
