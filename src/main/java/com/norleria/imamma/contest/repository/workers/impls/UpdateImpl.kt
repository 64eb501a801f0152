/*
 * Sends the accepted flag through ContestApi and maps a null result to success, and anything else
 * to failure.
 */
package com.norleria.imamma.contest.repository.workers.impls

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.imamma.contest.api.ContestApi
import com.norleria.imamma.contest.repository.workers.Update

class UpdateImpl(private val contestApi: ContestApi) : Update {

    // The API reports problems as a MultiError; null means the update went through.
    override suspend fun submit(accepted: Boolean): Either<Unit, KTError> {
        // Without a try block, any exception from edit reaches the caller directly.
        val error = contestApi.edit(accepted)
        return if (error == null) success(Unit) else failure(error)
    }
}
