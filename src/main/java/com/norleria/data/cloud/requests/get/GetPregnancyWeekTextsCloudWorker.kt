/*
 * Fetches the pregnancy-week texts, overwrites the stored ones and publishes the stored rows to
 * the texts repository. Errors and missing bodies end in a WorkManager retry before anything local
 * changes.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.TextsRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.TextsApi
import org.koin.core.component.inject

class GetPregnancyWeekTextsCloudWorker(
    context: Context,
    parameters: WorkerParameters
) : ImCloudWorker(context, parameters) {

    override val constraints: List<() -> Boolean> = listOf()
    override var failOnConstraints: Boolean = false

    private val textsApi: TextsApi by inject()
    private val textsRepository: TextsRepository by inject()

    override suspend fun execute(): Result {
        // A non-successful response goes to errorFromResponse before the retry. A null body on
        // success also retries, so no partial replacement happens.
        val pregnancyWeekTexts = with(textsApi.getPregnancyWeekTexts().suspendExecute()) {
            if (!isSuccessful) {
                errorFromResponse(this)
                return Result.retry()
            }
            body() ?: return Result.retry()
        }
        // Clear-then-insert replaces the whole set rather than merging it, so entries absent from
        // the download disappear.
        database.pregnancyWeekTexts.clear()
        database.pregnancyWeekTexts.insert(
            *pregnancyWeekTexts.toTypedArray()
        )
        // The repository is loaded from what the database now holds after the insert.
        textsRepository.pregnancyWeekTexts = database.pregnancyWeekTexts.getAll()

        return Result.success()
    }
}
