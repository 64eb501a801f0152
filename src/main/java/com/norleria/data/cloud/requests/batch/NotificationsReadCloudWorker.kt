/*
 * Marks a batch of notifications as read on the server for the ids passed in, sent with the auth
 * token as one comma-separated string. An empty body on success is retried, and only errors about
 * a missing or non-array notification list fail for good.
 */
package com.norleria.data.cloud.requests.batch

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.cloud.workers.ImCloudBatchWorker
import com.norleria.models.domain.error.UserNotificationsMissing
import com.norleria.models.domain.error.UserNotificationsNotAnArray
import com.norleria.network.api.UserNotificationsApi
import kotlin.reflect.KFunction
import org.koin.core.component.inject

internal class NotificationsReadCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudBatchWorker(context, params) {

    override var failOnConstraints = false

    /**
     * These checks omit the network-connectivity check that the calendar edit worker uses.
     */
    override val constraints: List<() -> Boolean> = listOf(
        ::registered,
        ::authenticated
    )

    private val userNotificationsApi: UserNotificationsApi by inject()

    override suspend fun executeForObjects(ids: LongArray): Result {
        // For example, ids 3, 7 and 12 are sent as "3,7,12", and an empty array sends an empty
        // string.
        val response = userNotificationsApi.setNotificationsAsRead(
            token(),
            ids.joinToString(",")
        ).suspendExecute()

        if (response.isSuccessful)
            return if (response.body() == null) Result.retry() else Result.success()

        // These two errors describe a bad id list, so resending the same ids cannot succeed, while
        // any other error may be temporary.
        return when(errorFromResponse(response)) {
            is UserNotificationsMissing, is UserNotificationsNotAnArray -> Result.failure()
            else -> Result.retry()
        }
    }
}
