/*
 * Deletes one contraction on the server by id and maps the reply to a WorkManager Result. Success
 * reloads the repository's contraction list from the local database. A missing body, a Generic
 * error or a DeleteContractionServerError asks for a retry, and any other error fails the work.
 * token(), database and errorFromResponse() come from ImCloudSendWorker.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.Generic
import com.norleria.commons.suspendExecute
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.DeleteContractionServerError
import com.norleria.data.PregnancyRepository
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteContractionCloudWorker(context: Context, params: WorkerParameters) :
    ImCloudSendWorker(context, params), KoinComponent {

    override val constraints: List<() -> Boolean> = listOf(::connectedToNetwork, ::registered, ::authenticated)

    private val pregnancyApi by inject<PregnancyApi>()
    private val pregnancyRepository by inject<PregnancyRepository>()

    override suspend fun executeForObject(id: Long): Result {
        pregnancyApi
            .deleteContraction(token = token(), contractionId = id)
            .suspendExecute().run {
                if (isSuccessful) {
                    // A successful status with a null body counts as transient, so it is retried
                    // and the repository is left untouched.
                    body() ?: return Result.retry()
                    // The whole list is reassigned from the database, so the in-memory state
                    // matches what is stored now.
                    pregnancyRepository.contractions = database.contractions.getAll()
                    return Result.success()
                } else {
                    val error = errorFromResponse(this)
                    // Only these two error types are retried. Any other parsed error ends the work
                    // for good.
                    return if (error is Generic || error is DeleteContractionServerError) Result.retry()
                    else Result.failure()
                }
            }
    }
}
