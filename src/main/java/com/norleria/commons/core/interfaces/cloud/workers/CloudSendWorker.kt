/*
 * Reads a single local id from the input data and hands it to the subclass.
 */
package com.norleria.commons.core.interfaces.cloud.workers

import android.content.Context

import androidx.work.WorkerParameters

/**
 * Provides helper method for processing single local objects.
 */
abstract class CloudSendWorker(context: Context, params: WorkerParameters) :
    CloudWorker(context, params) {

    abstract suspend fun executeForObject(id: Long): Result

    final override suspend fun execute(): Result {
        // getLong returns 0 when the key is absent, so 0 marks a missing id and is never
        // processed.
        val id = inputData.getLong("local_id", 0L)

        if (id == 0L) {
            return Result.failure()
        }

        return executeForObject(id)
    }
}
