/*
 * Builds the add-event form and keeps it in step with AddEventViewModel in both directions. In
 * onStart the fragment sets the view model's callbacks, which push titles, dates, validity and
 * save results into the widgets. It also sets widget listeners that write what the user enters
 * back into vm fields. The text watchers are added in onStart and removed in onStop, so each start
 * leaves exactly one of each attached. The date and time pickers each replace only their own half
 * of vm.dateTime and keep the other half.
 */
package com.norleria.ui.fragments.event

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.text.Editable
import android.view.View
import com.norleria.business.logic.event.AddEventViewModel
import com.norleria.business.screens.calendar.AddEventScreen
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImModalSheetBuilder
import com.norleria.ui.utils.TextWatcherAdapter
import kotlinx.android.synthetic.main.fragment_add_event.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class AddEventFragment : AbsFragment<AddEventScreen, AddEventViewModel>() {

    override val vm: AddEventViewModel by viewModel()

    override val layout = R.layout.fragment_add_event

    override fun onStart() {
        super.onStart()

        toolbar = tb_event

        // Refills every field from the view model. The notice label is chosen from vm.noticeHours,
        // and any value not listed, including 0, shows the same-time label.
        vm.dataChanged = {
            et_add_event_title.setText(vm.title)
            et_add_event_note.setText(vm.note)
            sw_add_event_notification.isChecked = vm.notify
            val noticeId = when (vm.noticeHours) {
                1 -> R.string.im_add_event_notice_1h
                2 -> R.string.im_add_event_notice_2h
                4 -> R.string.im_add_event_notice_4h
                8 -> R.string.im_add_event_notice_8h
                12 -> R.string.im_add_event_notice_12h
                24 -> R.string.im_add_event_notice_1d
                48 -> R.string.im_add_event_notice_2d
                else -> R.string.im_add_event_notice_same
            }
            tv_add_event_notice_value.setText(noticeId)
        }

        tv_add_event_notice_value.setOnClickListener { selectNotice() }

        sw_add_event_notification.setOnCheckedChangeListener { _, isChecked ->
            vm.notify = isChecked
            // INVISIBLE hides the notice row but keeps its layout space, unlike GONE.
            if (isChecked) noticeVisibility(View.VISIBLE)
            else noticeVisibility(View.INVISIBLE)
        }

        et_add_event_title.addTextChangedListener(titleTextWatcher)
        et_add_event_note.addTextChangedListener(noteTextWatcher)

        // The picker opens on today's date rather than vm.dateTime. DatePickerDialog months are
        // zero-based, so a March pick arrives as 2 and is stored as 3. The hour and minute carry
        // over from the current vm.dateTime.
        tv_add_event_pick_date.setOnClickListener {
            val now = LocalDate.now()
            val dialog = DatePickerDialog(
                requireContext(),
                { _, year, month, day ->
                    vm.dateTime =
                        LocalDateTime.of(year, month + 1, day, vm.dateTime.hour, vm.dateTime.minute)
                },
                now.year,
                now.monthValue - 1,
                now.dayOfMonth
            )
            dialog.show()
            // getButton only returns the buttons once the dialog has been shown, so the recoloring
            // has to come after show().
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.im_pink, null))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.im_pink, null))
        }

        tv_add_event_pick_time.setOnClickListener {
            val now = LocalDateTime.now()
            // The final true selects a 24-hour clock. The picker starts at the current time, and
            // the year, month and day are kept from vm.dateTime.
            val dialog = TimePickerDialog(
                requireContext(),
                { _, hourOfDay, minute ->
                    vm.dateTime = LocalDateTime.of(vm.dateTime.year, vm.dateTime.monthValue, vm.dateTime.dayOfMonth, hourOfDay, minute)
                },
                now.hour,
                now.minute,
                true
            )
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.im_pink, null))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.im_pink, null))
        }

        // Disabling the button stops repeated taps from saving twice. It becomes enabled again
        // only when validationChanged reports a valid form.
        bt_done.setOnClickListener {
            vm.save()
            bt_done.isEnabled = false
        }

        vm.dateChanged = { date ->
            tv_add_event_pick_date.text = date
        }

        vm.timeChanged = { time ->
            tv_add_event_pick_time.text = time
        }

        vm.validationChanged = { isValid ->
            bt_done.isEnabled = isValid
        }

        // Only an invalid date gives feedback; a valid one changes nothing on screen.
        vm.dateValidationChanged = { isValid ->
            if (!isValid) view.errorFeedback(R.string.im_add_event_past_date)
        }

        // Only ServerError is shown to the user; every other result is ignored here.
        vm.saveResultChanged = { saveResult ->
            when (saveResult) {
                AddEventViewModel.SaveResult.ServerError -> {
                    view.errorFeedback(R.string.im_error_adding)
                }
                else -> {
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        et_add_event_title.removeTextChangedListener(titleTextWatcher)
        et_add_event_note.removeTextChangedListener(noteTextWatcher)
    }

    /**
     * A null Editable is stored as an empty string, so vm.title is never set to null.
     */
    private val titleTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            vm.title = s?.toString() ?: ""
        }
    }

    private val noteTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            vm.note = s?.toString() ?: ""
        }
    }

    private fun selectNotice() {
        val items = resources.getStringArray(R.array.im_add_event_notice)
        context?.let {
            // Maps the picked list position to the notice offset in hours
            ImModalSheetBuilder.list(it, items, R.string.im_add_event_notice_dialog) { position ->
                vm.noticeHours = when (position) {
                    // For example, position 6 stores 24 hours. The label comes straight from the
                    // string array, so the array order must match this mapping and the one in
                    // dataChanged.
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 4
                    4 -> 8
                    5 -> 12
                    6 -> 24
                    7 -> 48
                    else -> 0
                }
                tv_add_event_notice_value.setText(items[position])
            }
        }
    }

    /**
     * The safe calls leave any view that resolves to null untouched.
     */
    private fun noticeVisibility(visibility: Int) {
        v_event_notification_line?.visibility = visibility
        tv_event_notice?.visibility = visibility
        tv_add_event_notice_value?.visibility = visibility
    }
}
