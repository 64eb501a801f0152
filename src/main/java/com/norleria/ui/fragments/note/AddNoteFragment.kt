/*
 * Lets the user write a note: edits in the text field flow into the view model's note, and the
 * view model pushes the text, date, character count, validity and save outcome back through
 * callbacks set in onStart. Tapping done calls save and disables the button, and a server-error
 * result shows an error message. onStart attaches the text watcher and onStop detaches it, so each
 * start and stop pair leaves one listener. The keyboard is opened on start and hidden on stop.
 */
package com.norleria.ui.fragments.note

import android.text.Editable
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.business.logic.note.AddNoteViewModel
import com.norleria.business.screens.calendar.AddNoteScreen
import com.norleria.commons.delayMillis
import com.norleria.commons.hideKeyboard
import com.norleria.commons.openKeyboard
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.TextWatcherAdapter
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddNoteFragment : AbsFragment<AddNoteScreen, AddNoteViewModel>() {

    override val vm: AddNoteViewModel by viewModel()

    override val layout = R.layout.fragment_add_note

    /**
     * Kept in a field so the same instance can be removed in onStop; a null Editable stores an
     * empty note.
     */
    private val noteTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            vm.note = s?.toString() ?: ""
        }
    }

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById(R.id.tb_note)

        requireView().findViewById<AppCompatEditText>(R.id.et_note)
            .addTextChangedListener(noteTextWatcher)

        requireView().findViewById<ImButton>(R.id.bt_done).setOnClickListener {
            vm.save()

            // Disabling right after save blocks repeated taps, and validationChanged may enable
            // the button again.
            requireView().findViewById<ImButton>(R.id.bt_done).isEnabled = false
        }

        // setText fires the watcher attached above, so vm.note is written back with the same text.
        vm.noteChanged = {
            requireView().findViewById<AppCompatEditText>(R.id.et_note).setText(it)
        }

        vm.dateChanged = {
            requireView().findViewById<AppCompatTextView>(R.id.tv_note_date).text = it
        }

        vm.charactersChanged = {
            requireView().findViewById<AppCompatTextView>(R.id.tv_note_characters).text = it
        }

        vm.validationChanged = {
            requireView().findViewById<ImButton>(R.id.bt_done).isEnabled = it
        }

        vm.saveResultChanged = {
            if (it == AddNoteViewModel.SaveResult.ServerError) {
                view.errorFeedback(R.string.im_error_adding)
            }
        }

        // Focus the note field and show the keyboard after a short delay
        delayMillis(200) {
            requireView().findViewById<AppCompatEditText>(R.id.et_note).requestFocus()
            view?.let {
                it.openKeyboard()
            }
        }
    }

    override fun onStop() {
        super.onStop()

        requireView().findViewById<AppCompatEditText>(R.id.et_note)
            .removeTextChangedListener(noteTextWatcher)

        view?.let {
            it.hideKeyboard()
        }
    }
}
