/*
 * Uploads one locally stored note, found by its local id, to the server and writes the server's
 * reply back into that row. It reads the note, posts it with the token, and on success saves the
 * server id, day, text and creation time before reloading the repository's note list from the
 * database. Server validation errors end the work for good; any other error, or a success without
 * a body, leads to a retry.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.NotesRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.AddNoteDayNotInteger
import com.norleria.models.domain.error.AddNoteMissingDay
import com.norleria.models.domain.error.AddNoteMissingNote
import com.norleria.models.domain.error.AddNoteNoteTooLong
import com.norleria.network.api.NotesApi
import kotlin.reflect.KFunction
import org.koin.core.component.inject

class AddNoteCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudSendWorker(context, params) {

    override val constraints = listOf<() -> Boolean>(
        ::connectedToNetwork,
        ::registered,
        ::authenticated,
    )

    private val notesApi: NotesApi by inject()
    private val notesRepository: NotesRepository by inject()

    override suspend fun executeForObject(id: Long): Result {
        // A missing row cannot be sent, and retrying would not bring it back, so the work fails
        // permanently.
        val note = database.notes.get(id) ?: return Result.failure()

        val response = notesApi.addNote(
            token = token(),
            note = note
        ).suspendExecute()

        if (response.isSuccessful.not()) {
            val error = errorFromResponse(response)
            // Validation errors will not go away on retry
            return when (error) {
                is AddNoteMissingDay,
                is AddNoteDayNotInteger,
                is AddNoteMissingNote,
                is AddNoteNoteTooLong -> Result.failure()

                else -> Result.retry()
            }
        }

        val addNoteResponse = response.body() ?: return Result.retry()

        // Overwrites the local day, text and creation time with the server's values, so the row
        // mirrors what the server stored.
        database.notes.serverUpdated(
            localId = id,
            serverId = addNoteResponse.serverId,
            daySeconds = addNoteResponse.daySeconds,
            note = addNoteResponse.note,
            createdSeconds = addNoteResponse.createdSeconds,
        )

        // Reloaded after the write, so the list carries the new server id.
        notesRepository.notes = database.notes.getAll()

        return Result.success()
    }
}
