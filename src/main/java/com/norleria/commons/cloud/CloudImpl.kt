/*
 * Schedules background jobs through WorkManager for callers of the Cloud interface. Each public
 * entry point builds one-time requests with createWorkRequest, submits them through enqueue or
 * enqueueSequence, and returns LiveData that tracks each request's WorkInfo by its id. send passes
 * a single id to its worker as input data. batch stores its id list in preferences under a
 * generated key and passes only that key, so its worker must read the ids back from preferences.
 * sequenceAsync submits several requests, each one on its own rather than chained.
 */
package com.norleria.commons.cloud

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.cloud.util.CloudWorkerOptions
import com.norleria.commons.core.interfaces.cloud.workers.CloudBatchWorker
import com.norleria.commons.core.interfaces.cloud.workers.CloudSendWorker
import com.norleria.commons.core.interfaces.cloud.workers.CloudWorker
import com.norleria.commons.core.interfaces.preferences.Preferences
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CloudImpl(
    @SuppressLint("StaticFieldLeak") internal val context: Context
) : Cloud, KoinComponent {

    /**
     * Resolved lazily through Koin on first access; only batch uses it.
     */
    private val preferences: Preferences by inject()

    override suspend fun <T> send(
        localId: Long,
        workerClass: KClass<T>,
        policy: ExistingWorkPolicy,
        constraints: Constraints
    ): LiveData<WorkInfo>? where T : CloudSendWorker = withContext(Dispatchers.IO) {
        // Ids below 1 are rejected before anything is enqueued, so 0 or -5 returns null and no
        // work is scheduled.
        if (localId < 1L) return@withContext null

        val data = workDataOf(
            "local_id" to localId
        )

        val request = createWorkRequest(
            workerClass = workerClass,
            inputData = data,
            constraints = constraints
        )

        // Naming the unique work after the worker class and local id sends enqueue down its
        // unique-work path with the caller's policy, or REPLACE when policy is null.
        enqueue(
            workRequest = request,
            options = CloudWorkerOptions(
                name = "cloud_send_${workerClass.qualifiedName}_$localId",
                policy = policy
            )
        )

        return@withContext WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.id)
    }

    override suspend fun <T> batch(
        localIds: LongArray,
        workerClass: KClass<T>,
        policy: ExistingWorkPolicy,
        constraints: Constraints
    ): LiveData<WorkInfo>? where T: CloudBatchWorker = withContext(Dispatchers.IO) {
        // One bad id rejects the whole batch, so [3, 0, 7] returns null and nothing is stored.
        if (localIds.isEmpty() || localIds.any { it < 1L }) return@withContext null

        // The random suffix gives each batch its own preferences key. Batches therefore never
        // overwrite each other's stored id lists.
        val bid = "cloud_bid_${UUID.randomUUID()}"
        // Ids are stored as a comma-joined string, so [3, 5, 9] becomes "3,5,9". The worker
        // receives only the key under "local_ids_job_id".
        preferences.put(bid, localIds.joinToString(","))

        val data = workDataOf(
            "local_ids_job_id" to bid
        )

        val request = createWorkRequest(
            workerClass = workerClass,
            inputData = data,
            constraints = constraints
        )

        enqueue(
            workRequest = request,
            options = CloudWorkerOptions(
                name = request.id.toString(),
                policy = policy
            )
        )

        return@withContext WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.id)
    }

    /**
     * This method does not suspend, so the request is enqueued on the caller's thread. A null data
     * leaves the request without input.
     */
    override fun <T> work(
        workerClass: KClass<T>,
        data: Data?,
        options: CloudWorkerOptions?,
        constraints: Constraints
    ): LiveData<WorkInfo> where T : CloudWorker {
        val request = createWorkRequest(
            workerClass = workerClass,
            inputData = data,
            constraints = constraints
        )
        enqueue(
            workRequest = request,
            options = options
        )
        return WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.id)
    }

    override suspend fun <T> sequenceAsync(
        workers: Map<KClass<out T>, Data>,
        options: CloudWorkerOptions?,
        constraints: Constraints
    ): List<LiveData<WorkInfo>> where T : CloudWorker {
        // One request is built per map entry, in the map's iteration order. All of them share the
        // same constraints.
        val requests = workers.map { (klass, inputData) ->
            createWorkRequest(
                workerClass = klass,
                inputData = inputData,
                constraints = constraints
            )
        }

        // The returned states are discarded, so a failed enqueue never reaches the caller of
        // sequenceAsync.
        val name = options?.name.orEmpty()
        if (name.isNotBlank() && requests.isNotEmpty()) {
            WorkManager.getInstance(context)
                .beginUniqueWork(name, options?.policy ?: ExistingWorkPolicy.REPLACE, requests)
                .enqueue()
        } else {
            enqueueSequence(requests)
        }

        return requests.map { request ->
            WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.id)
        }
    }

    /**
     * Requests are tagged with the worker's simple class name. A class without one gets an empty
     * tag.
     */
    internal fun <T> createWorkRequest(workerClass: KClass<T>, inputData: Data? = null, constraints: Constraints): OneTimeWorkRequest where T : CloudWorker {
        val builder = OneTimeWorkRequest.Builder(workerClass.java)

        return builder.addTag(workerClass.simpleName.orEmpty())
            .setConstraints(constraints).apply {
                if (inputData != null) setInputData(inputData)
            }.build()
    }

    /**
     * The let block returns the Operation produced by whichever enqueue branch runs.
     */
    internal fun enqueue(workRequest: OneTimeWorkRequest, options: CloudWorkerOptions?) = let {
        val name = options?.name.orEmpty()
        val policy = options?.policy ?: ExistingWorkPolicy.REPLACE

        // With no options or a blank name, the request is enqueued plainly, and the policy is not
        // used.
        if (name.isNotBlank()) {
            WorkManager.getInstance(context)
                .enqueueUniqueWork(name, policy, workRequest)
        } else {
            WorkManager.getInstance(context)
                .enqueue(workRequest)
        }
    }

    private suspend fun enqueueSequence(workRequests: List<OneTimeWorkRequest>): List<Operation.State> {
        val results = mutableListOf<Operation.State>()

        for (request in workRequests) {
            // A failed enqueue is recorded as a FAILURE state instead of aborting the sequence
            val result: Operation.State = runCatching {
                // Awaiting the result suspends until WorkManager reports whether this enqueue
                // succeeded. Only then is the next request submitted.
                WorkManager.getInstance(context).enqueue(request).result.await()
            }.getOrElse { throwable ->
                if (throwable is CancellationException) throw throwable
                Operation.State.FAILURE(throwable)
            }

            results.add(result)
        }

        return results
    }
}
