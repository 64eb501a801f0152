package com.norleria.data.cloud.requests.add

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.norleria.commons.suspendExecute
import com.norleria.data.BloodPressureRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.AddBloodPressureDateNotInteger
import com.norleria.models.domain.error.AddBloodPressureMaxNotInteger
import com.norleria.models.domain.error.AddBloodPressureMaxTooLarge
import com.norleria.models.domain.error.AddBloodPressureMaxTooSmall
import com.norleria.models.domain.error.AddBloodPressureMinNotInteger
import com.norleria.models.domain.error.AddBloodPressureMinTooLarge
import com.norleria.models.domain.error.AddBloodPressureMinTooSmall
import com.norleria.models.domain.error.AddBloodPressureMissingDate
import com.norleria.models.domain.error.AddBloodPressureMissingMax
import com.norleria.models.domain.error.AddBloodPressureMissingMin
import com.norleria.network.api.BloodPressureApi

import kotlin.reflect.KFunction

import org.koin.core.component.inject

class AddBloodPressureCloudWorker(context: Context, params: WorkerParameters) : ImCloudSendWorker(context, params) {

    override val constraints: List<() -> Boolean> = listOf(::connectedToNetwork, ::registered, ::authenticated)

    /**
     * Koin's inject() is lazy, so the API and repository are resolved only when first used inside
     * executeForObject.
     */
    private val bloodPressureApi: BloodPressureApi by inject()
    private val bloodPressureRepository: BloodPressureRepository by inject()

    override suspend fun executeForObject(id: Long): ListenableWorker.Result {
        // If there is no local row for this id, the worker fails rather than retries, because a
        // later attempt would not find the row either.
        val bloodPressure = database.bloodPressures.get(id) ?: return ListenableWorker.Result.failure()
        val call = bloodPressureApi.addBloodPressure(token(), bloodPressure)
        val response = call.suspendExecute()
        if (!response.isSuccessful) {
            val error = errorFromResponse(response)
            // Only the ten listed errors, all about the record's min, max or date values, end the
            // work as failed. Resending the same record would be rejected again. Any other error
            // retries, including one errorFromResponse does not recognise. For example,
            // AddBloodPressureMaxTooLarge gives failure(), while any unlisted error gives retry().
            val retry = error !is AddBloodPressureMissingMin
                    && error !is AddBloodPressureMinNotInteger
                    && error !is AddBloodPressureMinTooSmall
                    && error !is AddBloodPressureMinTooLarge
                    && error !is AddBloodPressureMissingMax
                    && error !is AddBloodPressureMaxNotInteger
                    && error !is AddBloodPressureMaxTooSmall
                    && error !is AddBloodPressureMaxTooLarge
                    && error !is AddBloodPressureMissingDate
                    && error !is AddBloodPressureDateNotInteger
            return if (retry) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
        }
        // A successful response with no body is treated like a transient error and retried, since
        // there is no server id to store.
        val serverBloodPressure = response.body() ?: return ListenableWorker.Result.retry()
        // The local row keeps its local id but takes the server id and the server's own min, max
        // and date.
        database.bloodPressures.serverUpdated(
                id,
                serverBloodPressure.serverId,
                serverBloodPressure.min,
                serverBloodPressure.max,
                serverBloodPressure.dateSeconds)
        // This must run after serverUpdated so the repository's list holds the values just stored.
        bloodPressureRepository.bloodPressures = database.bloodPressures.getAll()
        return ListenableWorker.Result.success()
    }

}
