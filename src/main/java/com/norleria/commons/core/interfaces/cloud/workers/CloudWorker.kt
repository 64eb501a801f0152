/*
 * doWork runs on the main dispatcher and gives up once the attempt limit is passed. It then checks
 * the subclass constraints and only after that calls execute. Subclasses supply the error
 * processor that turns Retrofit error bodies into ObError.
 */
package com.norleria.commons.core.interfaces.cloud.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.norleria.commons.core.interfaces.errors.ErrorProcessor
import com.norleria.commons.models.ObError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent

import retrofit2.Response

abstract class CloudWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    abstract val errorProcessor: ErrorProcessor

    protected var maxRetryCount = 5

    /** Whether to fail instead of retrying when a constraint is not met. */
    protected open var failOnConstraints = true

    protected fun errorFromResponse(response: Response<*>): ObError =
        errorProcessor.parse(response.errorBody())

    protected abstract suspend fun execute(): Result

    /**
     * Every lambda must return true for the work to proceed, and an empty list always passes.
     */
    abstract val constraints: List<() -> Boolean>

    private fun checkConstraints() = constraints.all { it() }

    override suspend fun doWork() = withContext(Dispatchers.Main) {
        // runAttemptCount starts at 0, so with the default limit of 5 the work runs at most six
        // times before failing.
        if (runAttemptCount > maxRetryCount) {
            return@withContext Result.failure()
        }

        if (!checkConstraints()) {
            return@withContext if (failOnConstraints) {
                Result.failure()
            } else {
                Result.retry()
            }
        }

        return@withContext execute()
    }
}
