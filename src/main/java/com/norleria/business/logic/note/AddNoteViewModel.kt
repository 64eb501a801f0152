/*
 * Backs a screen for writing a note tied to one day. On resume it takes the day from the screen
 * arguments, shows it formatted, and loads any stored note for that day. Edits go through the note
 * setter, which reports a character count and validity through callbacks the screen assigns.
 * Saving stores the note for that day, then either reports Ok and navigates back or reports
 * ServerError.
 */
package com.norleria.business.logic.note

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.note.AddNoteActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.calendar.AddNoteScreen
import com.norleria.commons.toLocalDate
import com.norleria.commons.toSeconds
import com.norleria.data.ModelProvider
import com.norleria.data.NotesRepository
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class AddNoteViewModel : AbsViewModel<AddNoteScreen>(), AddNoteActions {

    private val notesRepository: NotesRepository by inject()
    private val resources: Resources by inject()

    /**
     * Stays as today unless the arguments supply a day in resumed.
     */
    private var day = LocalDate.now()

    var note = ""
        set(value) {
            field = value
            charactersChanged(resources.getString(R.string.im_add_note_characters, field.length))
            validate()
        }

    /**
     * No-op defaults mean calls made before the screen assigns a callback are simply dropped.
     */
    var dateChanged: (String) -> Unit = {}
    var charactersChanged: (String) -> Unit = {}
    var validationChanged: (Boolean) -> Unit = {}
    var saveResultChanged: (SaveResult) -> Unit = {}
    var noteChanged: (String) -> Unit = {}

    override fun resumed() {
        super.resumed()
        charactersChanged(resources.getString(R.string.im_add_note_characters, note.length))
        val arguments = arguments
        if (arguments != null) {
            day = arguments.daySeconds.toLocalDate(false)
            val format = DateTimeFormatter.ofPattern(
                resources.getString(R.string.im_spaced_date_format)
            )
            dateChanged(day.format(format))
        }

        viewModelScope.launch {
            notesRepository.getNoteInDate(day).success {
                noteChanged(it.note)
                // Assigning through the setter also refreshes the character count and validation.
                note = it.note
            }
        }
    }

    override fun save() {
        viewModelScope.launch {
            val noteModel = ModelProvider.note(day.toSeconds(false), note)
            notesRepository.setNote(noteModel)
                .either({
                    saveResultChanged(SaveResult.Ok)
                    back()
                }) {
                    saveResultChanged(SaveResult.ServerError)
                }
        }
    }

    private fun validate() {
        // Whitespace-only text is invalid, so "  " reports false.
        validationChanged(note.isNotBlank())
    }

    enum class SaveResult {
        Ok,
        ServerError,
    }
}
