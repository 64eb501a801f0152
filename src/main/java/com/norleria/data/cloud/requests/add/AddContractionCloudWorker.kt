/*
 * Uploads one locally stored contraction to the server and stores the server's copy back in the
 * local database. executeForObject loads the contraction by local id and attaches the server id of
 * its pregnancy, looked up in the repository by pregnancyLocalId. It then sends the contraction
 * with the auth token and maps the HTTP outcome to a WorkManager Result. On success it writes the
 * server-assigned fields into the database and reloads the repository's contraction list from the
 * database.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.AddContractionDateNotInteger
import com.norleria.models.domain.error.AddContractionDurationNotInteger
import com.norleria.models.domain.error.AddContractionDurationTooLarge
import com.norleria.models.domain.error.AddContractionDurationTooSmall
import com.norleria.models.domain.error.AddContractionIntensityNotInteger
import com.norleria.models.domain.error.AddContractionIntensityTooLarge
import com.norleria.models.domain.error.AddContractionIntensityTooSmall
import com.norleria.models.domain.error.AddContractionMissingDate
import com.norleria.models.domain.error.AddContractionMissingDuration
import com.norleria.models.domain.error.AddContractionMissingIntensity
import com.norleria.models.domain.error.AddContractionPregnancyIdNotInteger
import com.norleria.network.api.PregnancyApi
import kotlin.reflect.KFunction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent is what lets the inject delegates below resolve PregnancyApi and
 * PregnancyRepository without constructor arguments, since the worker is built from only a Context
 * and WorkerParameters.
 */
class AddContractionCloudWorker(context: Context, params: WorkerParameters) : ImCloudSendWorker(context, params),
    KoinComponent {

    /**
     * These are references to ImCloudSendWorker's check functions, listed as network connectivity,
     * registration and then authentication.
     */
    override val constraints: List<() -> Boolean> = listOf(
        ::connectedToNetwork,
        ::registered,
        ::authenticated
    )

    /**
     * Both dependencies are resolved lazily from Koin on first access inside executeForObject, not
     * when the worker is constructed.
     */
    private val pregnancyApi by inject<PregnancyApi>()
    private val pregnancyRepository by inject<PregnancyRepository>()

    /**
     * A missing local row gives failure rather than retry, because rerunning would find the same
     * empty slot.
     */
    override suspend fun executeForObject(id: Long): Result {
        // fetch object to send
        val contraction = database.contractions.get(id) ?: return Result.failure()

        // find connecting pregnancy server id
        val pregnancyServerId = pregnancyRepository.pregnancies
            .find { contraction.pregnancyLocalId != null && it.localId == contraction.pregnancyLocalId }
            ?.serverId
        // This stays null when the contraction has no pregnancyLocalId or no repository pregnancy
        // has that localId, and the request is then sent without a pregnancy server id.
        contraction.pregnancyServerId = pregnancyServerId

        // make api call
        val call = pregnancyApi.addContraction(token(), contraction)

        // execute api call
        val response = call.suspendExecute()

        // handle error
        if (!response.isSuccessful) {
            // The listed errors reject the contraction's own fields, so resending the same data
            // cannot succeed and the work ends in failure. Any other error, including one not
            // recognised, is treated as transient and retried.
            return when (errorFromResponse(response)) {
                // these errors are not retried
                is AddContractionMissingDuration,
                is AddContractionDurationNotInteger,
                is AddContractionDurationTooSmall,
                is AddContractionDurationTooLarge,

                is AddContractionMissingIntensity,
                is AddContractionIntensityNotInteger,
                is AddContractionIntensityTooSmall,
                is AddContractionIntensityTooLarge,

                is AddContractionMissingDate,
                is AddContractionDateNotInteger,

                is AddContractionPregnancyIdNotInteger,
                -> Result.failure()
                // request failed for some other reason
                else -> Result.retry()
            }
        }

        // get updated contraction from response
        val serverContraction = response.body() ?: return Result.retry()

        // update stored contraction
        database.contractions.serverUpdated(
            id,
            serverContraction.serverId,
            serverContraction.pregnancyServerId,
            serverContraction.durationSeconds,
            serverContraction.intensity,
            serverContraction.dateSeconds,
        )

        // refresh repository contractions
        pregnancyRepository.contractions = database.contractions.getAll()

        // api call successful
        return Result.success()
    }

}
