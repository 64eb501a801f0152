/*
 * Fetches the user's notifications from the server, marks each one as synced and upserts them into
 * the local database. It then reloads the whole stored list into the repository, so the repository
 * holds everything in the database, not just what this response returned.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.UserNotificationsRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.UserNotificationsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class GetNotificationsCloudWorker(context: Context, parameters: WorkerParameters) :
    ImCloudWorker(context, parameters)
{
    private val userNotificationsApi: UserNotificationsApi by inject()
    private val userNotificationsRepository: UserNotificationsRepository by inject()

    /**
     * These are the registration and authentication checks this worker declares as its
     * preconditions.
     */
    override val constraints: List<() -> Boolean> = listOf(this::registered, this::authenticated)

    override var failOnConstraints: Boolean = false

    override suspend fun execute(): Result {
        return withContext(Dispatchers.Main) {
            val response = userNotificationsApi
                .getUserNotifications(token())
                .suspendExecute()

            if (response.isSuccessful) {
                // A successful response with no body returns retry, and nothing is written or
                // replaced locally.
                val notifications = response.body()
                    ?.map { it.apply { it.synced = true } }
                    ?: return@withContext Result.retry()
                // The spread operator passes the list as varargs.
                database.notifications.insertOrUpdate((notifications.toTypedArray()))
                // Reading back with getAll publishes the merged database contents, including rows
                // stored earlier.
                userNotificationsRepository.notifications = database.notifications.getAll()
                Result.success()
            }
            else {
                // A failed response is passed to errorFromResponse, and the work then always
                // returns retry.
                errorFromResponse(response)
                Result.retry()
            }
        }
    }
}
