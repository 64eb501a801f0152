/*
 * Uploads one locally stored sexual relation, looked up by its day in seconds, to the cloud API
 * and copies the server's answer back into the local database. A failed response is split into
 * validation errors, which end the work, and everything else, which asks WorkManager to retry.
 * After a successful save, the repository's cached list is rebuilt from the database.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.norleria.commons.models.ObError
import com.norleria.commons.suspendExecute
import com.norleria.data.SexualRelationsRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.AddSexualRelationAnalNotBoolean
import com.norleria.models.domain.error.AddSexualRelationDateNotInteger
import com.norleria.models.domain.error.AddSexualRelationMissingDate
import com.norleria.models.domain.error.AddSexualRelationMissingProtected
import com.norleria.models.domain.error.AddSexualRelationOralNotBoolean
import com.norleria.models.domain.error.AddSexualRelationProtectedNotBoolean
import com.norleria.models.domain.sexualrelations.SexualRelation
import com.norleria.network.api.SexualRelationsApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.reflect.KFunction

class AddSexualRelationCloudWorker(
    context: Context,
    workerParams: WorkerParameters
) : ImCloudSendWorker(context, workerParams), KoinComponent {

    /**
     * Function references naming the network, registration and authentication checks this worker
     * declares.
     */
    override val constraints: List<() -> Boolean> = listOf(
        ::connectedToNetwork,
        ::registered,
        ::authenticated
    )

    /**
     * Koin resolves both dependencies lazily on first use.
     */
    private val sexualRelationsApi: SexualRelationsApi by inject()
    private val sexualRelationsRepository: SexualRelationsRepository by inject()

    /**
     * The Long key is narrowed with toInt() for the lookup. A missing row returns failure, because
     * retrying could not make it appear.
     */
    override suspend fun executeForObject(daySeconds: Long): Result {
        val sexualRelation = database.sexualRelations.get(daySeconds.toInt())
            ?: return Result.failure()
        val request = sexualRelationsApi.addSexualRelation(token(), sexualRelation)
        val response = request.suspendExecute()
        // The listed errors mean the request itself is malformed, so resending the same record
        // would fail the same way. Any other error is treated as possibly transient.
        if (!response.isSuccessful)
            errorFromResponse(response).let { e ->
                return when (e) {
                    is AddSexualRelationMissingDate,  // bad api usage
                    is AddSexualRelationDateNotInteger,  // bad api usage
                    is AddSexualRelationMissingProtected,  // bad api usage
                    is AddSexualRelationProtectedNotBoolean, // bad api usage
                    is AddSexualRelationAnalNotBoolean, // bad api usage
                    is AddSexualRelationOralNotBoolean -> Result.failure()  // bad api usage
                    else -> Result.retry()
                }
            }
        // A successful response with no body is retried rather than treated as saved.
        val serverSexualRelation = response.body() ?: return Result.retry()
        // update with server data
        database.sexualRelations.serverUpdated(
            serverSexualRelation.daySeconds,
            serverSexualRelation.serverId,
            serverSexualRelation.condom,
            serverSexualRelation.unprotected,
            serverSexualRelation.desire,
            serverSexualRelation.masturbation
        )
        // refresh sexualRelations data
        sexualRelationsRepository.sexualRelations = database.sexualRelations.getAll()
        return Result.success()
    }

}
