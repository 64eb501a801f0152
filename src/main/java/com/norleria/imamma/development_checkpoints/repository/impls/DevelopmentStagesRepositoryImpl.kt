/*
 * Serves the development-stages repository by handing each call straight to an injected worker.
 * Either results, success or KTError, pass through unchanged.
 */
package com.norleria.imamma.development_checkpoints.repository.impls

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.development_checkpoints.models.business.CheckResponse
import com.norleria.imamma.development_checkpoints.models.business.DevelopmentStages
import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import com.norleria.imamma.development_checkpoints.repository.workers.Check
import com.norleria.imamma.development_checkpoints.repository.workers.GetDevelopmentStages

class DevelopmentStagesRepositoryImpl(
    private val getDevelopmentStages: GetDevelopmentStages,
    private val check: Check,
) : DevelopmentStagesRepository {
    /**
     * Returns whatever the fetch worker produces, with no caching here.
     */
    override suspend fun get(): Either<DevelopmentStages, KTError> =
        getDevelopmentStages.get()

    /**
     * Passes both ids in the same order, without validating them.
     */
    override suspend fun check(childId: Long, checkId: Long): Either<CheckResponse, KTError> =
        check.check(childId, checkId)
}
