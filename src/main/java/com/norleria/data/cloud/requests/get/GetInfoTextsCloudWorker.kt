/*
 * Downloads the info texts from the server and replaces the locally stored copy with them, then
 * passes what was stored to the texts repository. The response body is a map, and the texts in
 * every entry's list value are inserted once the table has been cleared.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.TextsRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.TextsApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetInfoTextsCloudWorker(
    context: Context,
    parameters: WorkerParameters
) : ImCloudWorker(
    context,
    parameters
), KoinComponent {
    override var failOnConstraints = false

    override val constraints: List<() -> Boolean> = emptyList()

    private val textsApi: TextsApi by inject()

    private val textsRepository: TextsRepository by inject()

    override suspend fun execute(): Result {
        val call = textsApi.getInfoTexts()
        val response = call.suspendExecute()
        if (!response.isSuccessful) {
            errorFromResponse(response)
            return Result.retry()
        }
        // A successful response with no body is retried, and the stored texts are left untouched.
        val infoTexts = response.body() ?: return Result.retry()
        database.infoTexts.clear()
        infoTexts.forEach {
            database.infoTexts.insert(*it.value.toTypedArray())
        }

        // The repository is filled from the database rather than from the response, so it holds
        // exactly what was stored.
        textsRepository.infoTextCategories = database.infoTexts.getAll()

        return Result.success()
    }
}
