/*
 * Downloads calendar events with the base worker's token(), upserts them into the local table,
 * then hands the repository a fresh read of that table; a failed call is reported through
 * errorFromResponse and retried.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.CalendarEventsApi
import org.koin.core.component.inject

class GetCalendarEventsCloudWorker(
    context: Context,
    parameters: WorkerParameters
) : ImCloudWorker(context, parameters) {

    override suspend fun execute(): Result {
        val response = calendarEventsApi.getEvents(token()).suspendExecute()

        if (response.isSuccessful) {
            // Each event from the server is marked synced; a null body short-circuits to retry
            // without touching the database.
            val calendarEvents = response.body()?.onEach { item ->
                item.synced = true
            }?.toMutableList() ?: return Result.retry()

            database.calendarEvents.let { calendarEventsDao ->
                calendarEventsDao.insertOrUpdate(*calendarEvents.toTypedArray())
                // Reading back after the upsert keeps the repository matching what was stored.
                calendarEventsRepository.calendarEvents = calendarEventsDao.getAll()
            }

            return Result.success()
        }

        errorFromResponse(response)

        return Result.retry()
    }

    override var failOnConstraints = false
    override val constraints = listOf<() -> Boolean>(::registered, ::authenticated)

    private val calendarEventsApi: CalendarEventsApi by inject()
    private val calendarEventsRepository: CalendarEventsRepository by inject()
}
