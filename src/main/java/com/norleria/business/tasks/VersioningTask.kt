/*
 * Runs a versioning request as a task. When executed, it switches to the main dispatcher and
 * passes the GetVersioningCloudWorker class to the injected cloud.
 */
package com.norleria.business.tasks

import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.data.cloud.requests.get.GetVersioningCloudWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class VersioningTask : Task(), KoinComponent {
    private val cloud: Cloud by inject()
    private val eventBus: EventBus by inject()
    override suspend fun execute(tasks: Tasks): Boolean = withContext(Dispatchers.Main) {

        // The cloud receives only the worker class, so it decides how to build and run the worker.
        // The return value of work is not inspected, so true is returned once the call finishes.
        cloud.work(GetVersioningCloudWorker::class)
        return@withContext true
    }
}
