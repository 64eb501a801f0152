/*
 * Deletes one period on the server by its id, then reloads the repository's periods from the
 * database. Generic and period-server errors are retried; any other error response fails the work.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.Generic
import com.norleria.commons.suspendExecute
import com.norleria.data.FertilityRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.DeletePeriodServerError
import com.norleria.network.api.FertilityApi
import org.koin.core.component.inject

class DeletePeriodCloudWorker(
  context: Context,
  params: WorkerParameters
) : ImCloudSendWorker(context, params) {
  override val constraints: List<() -> Boolean> = listOf(
    ::connectedToNetwork,
    ::registered,
    ::authenticated
  )

  private val fertilityApi: FertilityApi by inject()
  private val fertilityRepository: FertilityRepository by inject()

  override suspend fun executeForObject(id: Long): Result {
    val response = fertilityApi.deletePeriod(token(), id).suspendExecute()
    if (!response.isSuccessful) {
      // Retry on generic or server errors, fail on any other error
      return when (errorFromResponse(response)) {
        is Generic, is DeletePeriodServerError -> Result.retry()
        else -> Result.failure()
      }
    }
    // A successful response without a body is retried rather than counted as done, so the
    // repository is not refreshed.
    response.body() ?: return Result.retry()
    // Runs only after a successful response with a body, so the repository never reflects a
    // deletion the server has not confirmed.
    fertilityRepository.periods = database.periods.getAll()
    return Result.success()
  }
}
