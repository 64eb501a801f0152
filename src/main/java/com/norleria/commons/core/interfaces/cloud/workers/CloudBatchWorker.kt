/*
 * The input carries only a job key, while the comma-separated id list is stored in Preferences
 * under that key and parsed before subclasses see it.
 */
package com.norleria.commons.core.interfaces.cloud.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.norleria.commons.core.interfaces.preferences.Preferences

import org.koin.java.KoinJavaComponent

/**
 * Provides helpful methods for processing batches of local objects.
 */
abstract class CloudBatchWorker(
    context: Context,
    params: WorkerParameters
) : CloudWorker(context, params) {
    private val preferences: Preferences by KoinJavaComponent.inject(Preferences::class.java)

    abstract suspend fun executeForObjects(ids: LongArray): Result

    final override suspend fun execute(): Result {
        val jobId = inputData.getString("local_ids_job_id")

        if (jobId.isNullOrBlank()) {
            return Result.failure()
        }

        // Ids are stored as text such as "3,7,12", which the split below turns into [3, 7, 12]. A
        // missing key yields the blank default and the work fails.
        val ids = preferences.get(jobId, "")

        if (ids.isBlank()) {
            return Result.failure()
        }

        ids.split(',').map { i -> i.toLong() }.toLongArray().let {
            if (it.isEmpty()) {
                return Result.failure()
            }

            return executeForObjects(it).also {
                if (it is Result.Success) {
                    // The stored list is deleted only on success, so a retried or failed job still
                    // finds its ids.
                    preferences.delete(jobId)
                }
            }
        }
    }
}
