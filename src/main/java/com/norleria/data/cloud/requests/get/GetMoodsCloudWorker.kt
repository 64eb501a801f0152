/*
 * Downloads the mood history with the session token, marks each returned mood as synced, upserts
 * them locally and reloads the repository from the full table; registered and authenticated are
 * the constraints handed to the base worker.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.MoodsRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.MoodsApi
import org.koin.core.component.inject

class GetMoodsCloudWorker(context: Context, parameters: WorkerParameters) :
    ImCloudWorker(context, parameters) {
    override var failOnConstraints = false
    override val constraints: List<() -> Boolean> = listOf(::registered, ::authenticated)

    private val moodsApi: MoodsApi by inject()
    private val moodsRepository: MoodsRepository by inject()

    override suspend fun execute(): Result =
        moodsApi.getMoodsHistory(token()).suspendExecute().run {
            if (!this.isSuccessful) {
                errorFromResponse(this)
                // A non-success status, like a null body below, asks WorkManager to retry the work
                // rather than fail it.
                return Result.retry()
            }

            val moods = this.body()?.map { mood ->
                mood.synced = true
                mood
            } ?: return Result.retry()
            database.moods.apply {
                insertOrUpdate(*moods.toTypedArray())
            }
            // Reads back every stored row, so moods that exist only locally stay in the repository
            // too.
            moodsRepository.moods = database.moods.getAll()
            Result.success()
        }
}
