/*
 * Declares how cloud workers are scheduled through WorkManager, with every call returning LiveData
 * that reports the state of the queued work. Single-object and batch sends take local ids and are
 * bound to CloudSendWorker or CloudBatchWorker subclasses. The work and sequenceAsync calls take
 * any CloudWorker with raw input Data and optional naming options. By default every method
 * requires a connected network before the work may run.
 */
package com.norleria.commons.core.interfaces.cloud

import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkInfo

import com.norleria.commons.core.interfaces.cloud.util.CloudWorkerOptions
import com.norleria.commons.core.interfaces.cloud.workers.CloudBatchWorker
import com.norleria.commons.core.interfaces.cloud.workers.CloudSendWorker
import com.norleria.commons.core.interfaces.cloud.workers.CloudWorker

import kotlin.reflect.KClass

interface Cloud {
    fun <T : CloudWorker> work(
        workerClass: KClass<T>,
        data: Data? = null,
        options: CloudWorkerOptions? = null,
        constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build(),
    ): LiveData<WorkInfo>

    suspend fun <T : CloudSendWorker> send(
        localId: Long,
        workerClass: KClass<T>,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build(),
    ): LiveData<WorkInfo>?

    suspend fun <T : CloudBatchWorker> batch(
        localIds: LongArray,
        workerClass: KClass<T>,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build(),
    ): LiveData<WorkInfo>?

    /**
     * The map is keyed by worker class, so each class can appear at most once in a sequence,
     * carrying its own input Data.
     */
    suspend fun <T : CloudWorker>sequenceAsync(
        workers: Map<KClass<out T>, Data>,
        options: CloudWorkerOptions? = null,
        constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build(),
    ): List<LiveData<WorkInfo>>
}
