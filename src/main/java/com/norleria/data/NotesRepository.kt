/*
 * Repository contract for per-day notes: the cached list, its last update time and a change
 * callback, plus suspending reads, saves and deletes that return Either with a value or an
 * ObError.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.notes.Note
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface NotesRepository : ImRepository {

    var notes: List<Note>

    var notesLastUpdate: LocalDateTime?

    var notesChanged: (List<Note>) -> Unit

    /**
     * A day with no note fails with RecordNotFound.
     */
    suspend fun getNoteInDate(day: LocalDate): Either<Note, ObError>

    suspend fun setNote(note: Note): Either<Note, ObError>

    suspend fun deleteNote(note: Note): Either<Empty, ObError>
}
