/*
 * Downloads the pregnancy-month texts, replaces the stored copy with them and passes the stored
 * rows to the texts repository. A failed or body-less response returns a retry to WorkManager and
 * leaves stored data untouched.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.TextsRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.TextsApi
import org.koin.core.component.inject

class GetPregnancyMonthTextsCloudWorker(
    context: Context,
    parameters: WorkerParameters
) : ImCloudWorker(context, parameters) {

    override val constraints: List<() -> Boolean> = listOf()
    override var failOnConstraints: Boolean = false

    private val textsApi: TextsApi by inject()
    private val textsRepository: TextsRepository by inject()

    override suspend fun execute(): Result {
        // A failed response is first passed to errorFromResponse. A successful response with a
        // null body also retries, so the table is cleared only once a list is in hand.
        val pregnancyMonthTexts = with(textsApi.getPregnancyMonthTexts().suspendExecute()) {
            if (!isSuccessful) {
                errorFromResponse(this)
                return Result.retry()
            }
            body() ?: return Result.retry()
        }
        // Clearing before the insert makes the table hold exactly the downloaded list, so an empty
        // list leaves it empty.
        database.pregnancyMonthTexts.clear()
        database.pregnancyMonthTexts.insert(
            pregnancyMonthTexts.toTypedArray()
        )
        // The repository gets the rows read back from the database, not the downloaded list.
        textsRepository.pregnancyMonthTexts = database.pregnancyMonthTexts.getAll()

        return Result.success()
    }
}
