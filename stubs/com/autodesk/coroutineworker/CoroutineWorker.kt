/* Stand-in for coroutineworker (com.autodesk.coroutineworker), written from the app's calls: runs a block in the background. */
package com.autodesk.coroutineworker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CoroutineWorker private constructor(private val job: Job) {
    fun cancel() = job.cancel()

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Starts the block on a background thread and returns at once. */
        fun execute(block: suspend CoroutineScope.() -> Unit): CoroutineWorker = CoroutineWorker(scope.launch(block = block))
    }
}
