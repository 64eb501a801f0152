/*
 * Sends one locally stored pregnancy to the cloud API as a background work unit and reconciles the
 * local copy with the server's answer. The work runs only when the network, registration and
 * authentication checks listed in the constraints hold. A request that fails with a known
 * rejection from the server ends the work for good, and any other failure asks for a retry. On
 * success the row is marked as added, the values the server returned overwrite the local fields,
 * and the repository's in-memory list and current pregnancy are reloaded from the database.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.AddPregnancyAlreadyPregnant
import com.norleria.models.domain.error.AddPregnancyAssumedDeliveryDateNotInteger
import com.norleria.models.domain.error.AddPregnancyDateTypeNotAString
import com.norleria.models.domain.error.AddPregnancyEcographyRedatingNotInteger
import com.norleria.models.domain.error.AddPregnancyEndedDateNotInteger
import com.norleria.models.domain.error.AddPregnancyEndedNotABoolean
import com.norleria.models.domain.error.AddPregnancyEndedReasonNotAString
import com.norleria.models.domain.error.AddPregnancyFirstChildNameNotAString
import com.norleria.models.domain.error.AddPregnancyFixedDeliveryDateNotInteger
import com.norleria.models.domain.error.AddPregnancyGenreNotAString
import com.norleria.models.domain.error.AddPregnancyInvalidDateType
import com.norleria.models.domain.error.AddPregnancyInvalidEndedReason
import com.norleria.models.domain.error.AddPregnancyInvalidGenre
import com.norleria.models.domain.error.AddPregnancyInvalidType
import com.norleria.models.domain.error.AddPregnancyMissingDateType
import com.norleria.models.domain.error.AddPregnancyMissingStartDate
import com.norleria.models.domain.error.AddPregnancySecondChildNameNotAString
import com.norleria.models.domain.error.AddPregnancyStartDateNotInteger
import com.norleria.models.domain.error.AddPregnancyTypeNotAString
import com.norleria.network.api.PregnancyApi
import kotlin.reflect.KFunction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddPregnancyCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudSendWorker(context, params), KoinComponent {

    /**
     * The three checks are given as function references rather than called here, so each is
     * evaluated whenever the list is read.
     */
    override val constraints: List<() -> Boolean> =
        listOf(::connectedToNetwork, ::registered, ::authenticated)

    /**
     * Both dependencies are resolved lazily through Koin on first access, not when the worker is
     * constructed.
     */
    private val pregnancyApi: PregnancyApi by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    /**
     * The id is the local database key of the pregnancy, not the server id, which is unknown until
     * the server answers.
     */
    override suspend fun executeForObject(id: Long): Result {
        // A missing row fails without retrying, since sending again would find the same empty
        // lookup.
        val pregnancy = database.pregnancies.get(id)
            ?: return Result.failure()

        val builtCall = pregnancyApi.addPregnancy(token(), pregnancy)

        /// Execute the call
        val response = builtCall.suspendExecute()

        if (!response.isSuccessful) {
            // The error body is turned into a typed domain error, so the when below can tell
            // server rejections apart from other failures.
            val e = errorFromResponse(response)
            /// Validation errors won't go away by retrying
            return when (e) {
                is AddPregnancyMissingStartDate, is AddPregnancyStartDateNotInteger,
                is AddPregnancyMissingDateType, is AddPregnancyDateTypeNotAString, is AddPregnancyInvalidDateType,
                is AddPregnancyEcographyRedatingNotInteger, is AddPregnancyAssumedDeliveryDateNotInteger,
                is AddPregnancyFixedDeliveryDateNotInteger, is AddPregnancyTypeNotAString,
                is AddPregnancyInvalidType, is AddPregnancyGenreNotAString, is AddPregnancyInvalidGenre,
                is AddPregnancyFirstChildNameNotAString, is AddPregnancySecondChildNameNotAString,
                is AddPregnancyEndedNotABoolean, is AddPregnancyEndedDateNotInteger,
                is AddPregnancyEndedReasonNotAString, is AddPregnancyInvalidEndedReason,
                is AddPregnancyAlreadyPregnant -> {
                    // Any error type not listed here, including a null or unrecognised one, falls
                    // through to a retry.
                    Result.failure()
                }
                else -> Result.retry()
            }
        }

        // A successful response with no body retries before the row is marked as added, so the
        // next attempt sends the pregnancy again.
        val serverPregnancy = response.body() ?: return Result.retry()

        /// The pregnancy has been added to the cloud. Mark it as added inside the database
        database.pregnancies.setAdded(id, true)

        /// Set the server id and update the fields returned by the server
        with(serverPregnancy) {
            // The row keeps its local id, gains the server id, and takes the server's value for
            // every field listed, replacing what was stored locally.
            database.pregnancies.serverUpdated(
                id = id,
                serverId = serverId,
                ended = ended,
                startDateSeconds = startDateSeconds,
                endDateSeconds = endDateSeconds,
                ecographyRedatingDays = ecographyRedatingDays,
                assumedDeliveryDateSeconds = assumedDeliveryDateSeconds,
                fixedDeliveryDateSeconds = fixedDeliveryDateSeconds,
                nameFirstChild = nameFirstChild,
                nameSecondChild = nameSecondChild,
                startDateType = startDateType,
                pregnancyType = pregnancyType,
                childGenre = childGenre,
                endReason = endReason
            )
        }

        /// And now, update the list in the pregnancy repository based on new id
        pregnancyRepository.pregnancies = database.pregnancies.getAll()
        // Both values are read only after the server update above, so anything watching the
        // repository sees the new server id and fields.
        pregnancyRepository.currentPregnancy = database.pregnancies.getCurrentPregnancy()

        return Result.success()
    }


}
