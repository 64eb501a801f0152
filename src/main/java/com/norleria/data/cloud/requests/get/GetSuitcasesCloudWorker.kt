/*
 * Downloads the user's suitcases from the pregnancy API with the user's token and stores them
 * locally. Each returned suitcase is flagged as synced and upserted into the suitcases table. The
 * repository's list is then reloaded from that table, so it matches what is stored. HTTP errors
 * and empty bodies end in a retry.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context

import androidx.work.WorkerParameters

import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.PregnancyApi

import org.koin.core.component.inject

class GetSuitcasesCloudWorker(
    context: Context,
    parameters: WorkerParameters,
) : ImCloudWorker(context, parameters) {

    /**
     * Both the registered and authenticated checks apply, because the request is made with the
     * user's token.
     */
    override val constraints: List<() -> Boolean> = listOf(::registered, ::authenticated)
    override var failOnConstraints: Boolean = false

    private val pregnancyApi: PregnancyApi by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    override suspend fun execute(): Result {
        val response = pregnancyApi.getUserSuitcases(token()).suspendExecute()

        if (response.isSuccessful.not()) {
            println(errorFromResponse(response))
            return Result.retry()
        }

        // Suitcases are marked synced because they come from the server. A null body counts as a
        // failure to retry, not as an empty list.
        val suitcases = response.body()?.map {
            it.synced = true

            return@map it
        } ?: return Result.retry()

        database.suitcases.insertOrUpdate(suitcases.toTypedArray())
        // The repository is filled from the whole table, not from the response, so it also keeps
        // local rows the server did not return.
        pregnancyRepository.suitcases = database.suitcases.getAll()

        return Result.success()
    }
}
