/*
 * Sends the done flag of one locally stored user exam to the server, then stores the ids the
 * server returns and reloads the repository's exam list. The base send worker supplies the object
 * id, database and token; this class adds the network, registration and authentication checks and
 * maps each outcome to a WorkManager result.
 */
package com.norleria.data.cloud.requests.edit

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.UpdateSuitcaseInvalidId
import com.norleria.models.domain.requests.UpdateExamRequest
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateUserExamCloudWorker(context: Context, parameters: WorkerParameters
): ImCloudSendWorker(context, parameters), KoinComponent {
    override val constraints = listOf(
        this::connectedToNetwork,
        this::registered,
        this::authenticated
    )

    private val pregnancyApi : PregnancyApi by inject()
    private val pregnancyRepository : PregnancyRepository by inject()

    override suspend fun executeForObject(objectId: Long): Result {
        // A missing local row ends in failure, because retrying cannot make it appear.
        val userExam = database.userExams.get(objectId) ?: return Result.failure()
        val call =     pregnancyApi.updateExam(
            token(),
            userExam.examId,
            UpdateExamRequest(userExam.done)
        )
        val result = call.suspendExecute()
        if (!result.isSuccessful){
            // Only an UpdateSuitcaseInvalidId error ends the work for good; any other error
            // response is retried.
            return when(errorFromResponse(result)){
                is UpdateSuitcaseInvalidId -> Result.failure()
                else -> Result.retry()
            }
        }
        // A successful response without a body is retried rather than counted as success.
        val body = result.body() ?: return Result.retry()
        // The local row is updated first, so the reload below picks up the server ids.
        database.userExams.serverUpdated(objectId, body.serverId, body.serverPregnancyId, body.examId, userExam.done)
        pregnancyRepository.userExams = database.userExams.getAll()
        return Result.success()
    }
}
