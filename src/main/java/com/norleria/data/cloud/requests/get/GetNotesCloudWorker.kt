/*
 * Fetches all notes with the session token, flags each as synced, upserts them into the local
 * notes table and refreshes the repository from everything stored; it runs under the registered
 * and authenticated constraints of the base worker.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.NotesRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.NotesApi
import org.koin.core.component.inject

class GetNotesCloudWorker(context: Context, parameters: WorkerParameters) :
    ImCloudWorker(context, parameters) {
    override var failOnConstraints = false
    override val constraints: List<() -> Boolean> = listOf(::registered, ::authenticated)

    private val notesApi: NotesApi by inject()
    private val notesRepository: NotesRepository by inject()

    override suspend fun execute(): Result =
        notesApi.getNotes(token()).suspendExecute().run {
            if (!this.isSuccessful) {
                errorFromResponse(this)
                return Result.retry()
            }

            val notes = this.body()?.map { note ->
                note.synced = true
                note
            } ?: return Result.retry()
            database.notes.apply {
                insertOrUpdate(notes.toTypedArray())
            }

            // The repository gets the whole table, not just the downloaded notes, so notes that
            // exist only locally are kept.
            notesRepository.notes = database.notes.getAll()
            Result.success()
        }

}
