/*
 * Fetches the sexual relations history from the server using the auth token, marks every returned
 * record as synced, upserts them into the local database and then hands the whole stored table to
 * the repository. An unsuccessful response or a null body makes the worker retry before anything
 * is written.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.SexualRelationsRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.SexualRelationsApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSexualRelationsCloudWorker(context: Context, parameters: WorkerParameters) :
    ImCloudWorker(context, parameters), KoinComponent {

    override var failOnConstraints = false

    override val constraints = listOf(::registered, ::authenticated)

    private val sexualRelationsApi: SexualRelationsApi by inject()

    private val sexualRelationsRepository: SexualRelationsRepository by inject()

    override suspend fun execute(): Result {
        val response = sexualRelationsApi.getSexualRelationsHistory(token()).suspendExecute()

        if (!response.isSuccessful) {
            errorFromResponse(response)
            return Result.retry()
        }

        // A null body retries, but an empty list goes on and refreshes the repository from the
        // unchanged table.
        val sexualRelations = response.body()?.map {
            it.synced = true
            it
        } ?: return Result.retry()

        database.sexualRelations.insertOrUpdate(sexualRelations.toTypedArray())

        // Reads back every stored row, not just the fetched ones, so rows kept only locally stay
        // in the repository.
        sexualRelationsRepository.sexualRelations = database.sexualRelations.getAll()

        return Result.success()
    }
}
