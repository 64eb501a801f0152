/*
 * Stores one note per day in the local database and mirrors it in an in-memory list, queuing cloud
 * work after each change. Call init first to load the list. setNote and deleteNote write to the
 * database and then pass an id and a worker class to cloud.send. Each assignment to notes stamps
 * notesLastUpdate and calls notesChanged. All database work runs on the Main dispatcher.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.Generic
import com.norleria.commons.RecordNotFound
import com.norleria.commons.toSeconds
import com.norleria.data.NotesRepository
import com.norleria.data.cloud.requests.add.AddNoteCloudWorker
import com.norleria.data.cloud.requests.other.DeleteNoteCloudWorker
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.error.AddNoteNoteTooLong
import com.norleria.models.domain.notes.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class NotesRepositoryImpl : AbsImRepository(), NotesRepository {
    override var notesLastUpdate: LocalDateTime? = null

    override var notesChanged: ((List<Note>) -> Unit) = {}

    override var notes: List<Note> = listOf()
        set(value) {
            field = value
            notesLastUpdate = LocalDateTime.now()
            notesChanged(value)
        }

    override suspend fun init() {
        notes = database.notes.getAll()
    }

    override suspend fun setNote(note: Note) = withContext(Dispatchers.Main) {
        // Notes longer than 1000 characters are rejected before anything is written.
        if (note.note.length > 1000)
            return@withContext error(AddNoteNoteTooLong())


        // Zero means no note was found for this day. If getNoteInDate finds one, its localId
        // replaces the zero, so saving again for the same day updates that row instead of
        // inserting.
        var id = 0L

        getNoteInDate(note.dayDate).success {
            id = it.localId
        }

        if (id != 0L) {
            database.notes.update(id, note.daySeconds, note.note, note.createdSeconds)
            // An updated row is flagged unsynced, just as a new insert gets synced = false.
            database.notes.setUnsynced(id)
        } else {
            note.synced = false
            id = database.notes.insert(arrayOf(note)).first()
        }

        // This reload goes through the notes setter, so listeners get the full list before the
        // cloud send.
        notes = database.notes.getAll()

        cloud.send(id, AddNoteCloudWorker::class)

        // The row is read back so the result holds the stored values, including the localId.
        val saved = database.notes.get(id) ?: return@withContext error(RecordNotFound)
        return@withContext success(saved)
    }

    override suspend fun getNoteInDate(day: LocalDate) = withContext(Dispatchers.Main) {
        val toSeconds = day.toSeconds(false)

        val note = database.notes.getInDate(toSeconds)
        return@withContext if (note == null)
            error(RecordNotFound)
        else
            success(note)
    }

    override suspend fun deleteNote(note: Note) = withContext(Dispatchers.Main) {
        database.notes.delete(note.localId)
        notes = database.notes.getAll()

        // The cloud delete is keyed by serverId, while the local delete used localId.
        cloud.send(note.serverId, DeleteNoteCloudWorker::class)

        // Success only if the row is gone.
        if (database.notes.get(note.localId) == null)
            success(Empty())
        else
            error(Generic())
    }
}
