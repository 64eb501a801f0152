/*
 * Fetches the user's kick records, links each one to a known pregnancy by its server id, and
 * stores them. A not-pregnant error ends the work for good. Other errors and an empty body ask for
 * a retry. Once the records are stored, the repository's kick list is reloaded from the database.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.models.domain.error.GetKicksNotPregnant
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetKicksCloudWorker(
    context: Context,
    parameters: WorkerParameters
) : ImCloudWorker(
    context,
    parameters
), KoinComponent {
    override var failOnConstraints = false

    /**
     * Both checks must pass before the request is made, because the call sends the user's token.
     */
    override val constraints: List<() -> Boolean> = listOf(
        this::registered,
        this::authenticated
    )

    private val pregnancyApi: PregnancyApi by inject()

    private val pregnancyRepository: PregnancyRepository by inject()

    override suspend fun execute(): Result {
        val call = pregnancyApi.getKicks(
            token = token()
        )
        val response = call.suspendExecute()
        if (!response.isSuccessful) {
            return when (errorFromResponse(response)) {
                is GetKicksNotPregnant -> Result.failure()
                else -> Result.retry()
            }
        }
        val kicks = response.body() ?: return Result.retry()
        kicks.forEach {
            it.synced = true
            val correspondingPregnancy = pregnancyRepository.pregnancies.find { p ->
                p.serverId == it.pregnancyServerId
            }
            // If no pregnancy in the repository has a matching server id, the local id is set to
            // null.
            it.pregnancyLocalId = correspondingPregnancy?.localId
        }

        database.kicks.insertOrUpdate(*kicks.toTypedArray())

        pregnancyRepository.kicks = database.kicks.getAll()

        return Result.success()
    }
}
