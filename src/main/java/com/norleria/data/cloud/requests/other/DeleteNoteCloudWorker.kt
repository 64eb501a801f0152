/*
 * Deletes one note on the server by id and turns the response into a WorkManager Result, the
 * single-object counterpart of the batch kick deletion. A successful reply with a body reloads the
 * repository's notes from the local database; a successful reply without a body is retried.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.Generic
import com.norleria.commons.suspendExecute
import com.norleria.data.NotesRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.DeleteNoteServerError
import com.norleria.network.api.NotesApi
import org.koin.core.component.inject

class DeleteNoteCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudSendWorker(context, params) {

    override val constraints: List<() -> Boolean> = listOf(
        ::connectedToNetwork,
        ::registered,
        ::authenticated
    )

    private val notesApi: NotesApi by inject()

    private val notesRepository: NotesRepository by inject()

    override suspend fun executeForObject(id: Long): Result {
        val request = notesApi.deleteNote(token(), id)
        val response = request.suspendExecute()

        return when {
            // Only Generic and note-delete server errors are retried; every other error ends the
            // work with failure.
            !response.isSuccessful -> when (errorFromResponse(response)) {
                is Generic, is DeleteNoteServerError -> Result.retry()
                else -> Result.failure()
            }
            response.body() == null -> Result.retry()
            else -> {
                notesRepository.notes = database.notes.getAll()
                Result.success()
            }
        }
    }
}
