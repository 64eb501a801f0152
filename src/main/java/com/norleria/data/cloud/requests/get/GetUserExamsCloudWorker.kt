/*
 * Fetches the user's exams from the server with the stored token, marks each one as synced,
 * upserts them into the local database and then refreshes the in-memory list held by
 * PregnancyRepository. A failed HTTP response, or a successful one with no body, makes the worker
 * return retry instead of success.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetUserExamsCloudWorker(context: Context, workerParams: WorkerParameters) :
    ImCloudWorker(context, workerParams),
    KoinComponent {

    override var failOnConstraints = false

    override val constraints = listOf(::registered, ::authenticated)

    private val pregnancyApi: PregnancyApi by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    override suspend fun execute(): Result {
        val getUserExams = pregnancyApi.getUserExams(token()).suspendExecute()
        if (!getUserExams.isSuccessful) {
            errorFromResponse(getUserExams)
            return Result.retry()
        }

        getUserExams.body()?.map { it.apply { this.synced = true } }
            ?.let { userExams ->
                database.userExams.insertOrUpdate(userExams.toTypedArray())

                // The repository is reloaded from the whole table rather than from the response,
                // so it holds every stored exam, not only those just downloaded.
                pregnancyRepository.userExams = database.userExams.getAll()
                return Result.success()
            } ?: return Result.retry()
    }
}
