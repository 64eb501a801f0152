/*
 * Runs a Get3dObjects fetch, which is built from the 3D objects API, its repository and the local
 * tridimensionalObjects table. With no constraints and failOnConstraints off, nothing gates the
 * run here. The outcome of submit picks between success and retry.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.data.Objects3dRepository
import com.norleria.data.cloud.helpers.Get3dObjects
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.Objects3dApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class Get3dObjectsCloudWorker(context: Context, parameters: WorkerParameters)
    : ImCloudWorker(context, parameters), KoinComponent {

    override var failOnConstraints = false

    override val constraints : List<() -> Boolean> = listOf()

    /**
     * Built once per worker instance, with its dependencies resolved from Koin when the worker is
     * constructed.
     */
    private val get3dObjects = Get3dObjects(get<Objects3dApi>(),
                                            get<Objects3dRepository>(),
                                            database.tridimensionalObjects)

    override suspend fun execute(): Result {
        // A Left result from submit is treated as success, and any other result asks WorkManager
        // to retry.
        return if (get3dObjects.submit().isLeft())
            Result.success()
        else
            Result.retry()
    }
}
