/*
 * Defines the contract for reaching development stage data: two suspending calls report results as
 * an Either, with the business model on the First side and a KTError on the Second, plus a plain
 * label getter.
 */
package com.norleria.imamma.development_checkpoints.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.development_checkpoints.models.business.CheckResponse
import com.norleria.imamma.development_checkpoints.models.business.DevelopmentStages

/**
 * corporateLabel has a body, so implementers get the fixed string unless they override it; only
 * get and check must be implemented.
 */
public interface DevelopmentStagesRepository {
    /**
     * Get the development stages.
     * @return [Either.First] with the [DevelopmentStages] object or [Either.Second] with a
     * [KTError].
     */
    public suspend fun get(): Either<DevelopmentStages, KTError>

    /**
     * Execute a check.
     * @param childId the id of the child this checks refers to.
     * @param checkId the id of the check that you are checking.
     * @return [Either.First] with the [CheckResponse] object or [Either.Second] with a
     * [KTError].
     */
    public suspend fun check(childId: Long, checkId: Long): Either<CheckResponse, KTError>

    /**
     * Get the name of the corporate against which the app is using the repository, mind that this
     * is interface and as such a delegation pattern is possible to be used.
     */
    public fun corporateLabel(): String =
        "Example Corporate"
}
