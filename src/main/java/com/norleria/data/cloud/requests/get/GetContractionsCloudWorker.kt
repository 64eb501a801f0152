/*
 * Downloads the contractions history from PregnancyApi with the current token and marks each
 * record as synced. It links each record to a local pregnancy by matching server ids against
 * pregnancyRepository.pregnancies, upserts them all into the database, then republishes every
 * stored contraction to the repository. A not-pregnant error ends the work as failure, while any
 * other error or a missing body asks for a retry.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.models.domain.error.GetContractionsHistoryNotPregnant
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.inject

/**
 * Downloads the contractions history from the server and stores it locally.
 */
class GetContractionsCloudWorker(
    context: Context,
    parameters: WorkerParameters
) : ImCloudWorker(context, parameters) {

    /**
     * Resolved lazily through Koin on first access, so nothing is looked up while the worker is
     * being constructed.
     */
    private val pregnancyApi: PregnancyApi by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    override var failOnConstraints = false
    /**
     * Function references rather than values, so each check runs when it is invoked, not when the
     * worker is built.
     */
    override val constraints: List<() -> Boolean> = listOf(::registered, ::authenticated)

    override suspend fun execute(): ListenableWorker.Result {
        // The call suspends until the HTTP response arrives, and an unsuccessful status is handled
        // below rather than thrown.
        val response = pregnancyApi.getContractionsHistory(token()).suspendExecute()

        // If response is not successful
        if (!response.isSuccessful) {
            // Parse the error
            val error = errorFromResponse(response)

            // Determine what to do
            return when (error) {
                // If pregnancy is not found, this is a failure
                is GetContractionsHistoryNotPregnant -> Result.failure()

                // Else, we'll try again
                else -> Result.retry()
            }
        }

        // Unwrap the body. If body is null, we simply retry
        val body = response.body() ?: return Result.retry()

        // Used to set the relation between the local and server entities
        body.forEach { contraction ->
            // Used to determine whether an update should take place
            contraction.synced = true

            // Find the relation
            val pregnancy = pregnancyRepository.pregnancies.firstOrNull {
                // A linear scan per contraction; when no pregnancy matches, firstOrNull yields
                // null and pregnancyLocalId is stored as null.
                it.serverId == contraction.pregnancyServerId
            }

            // Associate the local pregnancies id and the contractions one
            contraction.pregnancyLocalId = pregnancy?.localId
        }

        // Insert or update all
        database.contractions.insertOrUpdate(*body.toTypedArray())

        // Publish the stored contractions to the repository
        pregnancyRepository.contractions =  database.contractions.getAll() ;

        // Great success!
        return Result.success()
    }
}
