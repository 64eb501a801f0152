/*
 * Requests 3D objects from the cloud only when the local repository holds none, and always reports
 * success.
 */
package com.norleria.business.tasks

import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.data.Objects3dRepository
import com.norleria.data.cloud.requests.get.Get3dObjectsCloudWorker

import org.koin.core.component.inject

class GetObjects3DTask : Task() {

    private val cloud: Cloud by inject()
    private val objects3dRepository: Objects3dRepository by inject()

    override suspend fun execute(tasks: Tasks): Boolean {
        // A repository holding even one object skips the cloud request entirely.
        if (objects3dRepository.objects3D.isEmpty()) {
            cloud.work(Get3dObjectsCloudWorker::class)
        }
        return true
    }
}
