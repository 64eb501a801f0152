/*
 * Backs a screen that creates or edits a calendar event. On resume, the screen arguments set the
 * date-time, and a stored event with that exact date-time supplies its id and fields. The screen
 * learns of changes only through the callback properties, which the title and dateTime setters
 * fire, so callbacks assigned after resume miss those updates. Saving builds an event model, then
 * edits or adds it through the repository inside the view model scope. It updates the reminder
 * notification, reports the result and goes back on success.
 */
package com.norleria.business.logic.event

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.event.AddEventActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.calendar.AddEventScreen
import com.norleria.business.utils.ImNotifications
import com.norleria.commons.toLocalDateTime
import com.norleria.commons.toSeconds
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.ModelProvider
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class AddEventViewModel : AbsViewModel<AddEventScreen>(), AddEventActions {

    private val calendarEventsRepository: CalendarEventsRepository by inject()
    private val resources: Resources by inject()

    /**
     * Non-null only when resume matched a stored event; save uses it to choose editing over
     * adding.
     */
    var eventId: Long? = null

    var title: String = ""
        set(value) {
            field = value
            // Runs on every assignment, including the load in resumed, so the screen's flags
            // always follow the current text.
            validateTitle()
            validateAll()
        }

    var note: String = ""

    /**
     * Ignored by save when notify is false, and the event is then stored with no reminder.
     */
    var noticeHours: Int = 0

    var notify: Boolean = true

    /**
     * Each assignment pushes the formatted date and time to the screen before validating.
     */
    var dateTime: LocalDateTime = LocalDateTime.now()
        set(value) {
            field = value
            dateChanged(formatDate())
            timeChanged(formatTime())
            validateDate()
            validateAll()
        }

    var dataChanged: () -> Unit = {}

    var dateChanged: (String) -> Unit = {}

    var timeChanged: (String) -> Unit = {}

    var titleValidationChanged: (Boolean) -> Unit = {}

    var dateValidationChanged: (Boolean) -> Unit = {}

    var validationChanged: (Boolean) -> Unit = {}

    var saveResultChanged: (AddEventViewModel.SaveResult) -> Unit = {}

    override fun resumed() {
        super.resumed()

        // dateTime is assigned before the lookup so find compares against the converted argument.
        // dataChanged fires whether or not an event matched.
        arguments?.let { args ->
            dateTime = args.dayTimeSeconds.toLocalDateTime(true)
            calendarEventsRepository.calendarEvents.find { it.dateTime == dateTime }?.let {
                eventId = it.localId
                // When no reminder is stored, noticeHours keeps its previous value.
                notify = it.reminderHours != null
                title = it.title
                it.reminderHours?.let { hours -> noticeHours = hours }
                it.description?.let { description -> note = description }
            }
            dataChanged()
        }
    }

    override fun save() {
        val event = ModelProvider.calendarEvent(
            title,
            note,
            dateTime.toSeconds(true),
            if (notify) noticeHours else null
        )
        viewModelScope.launch {
            if (eventId != null) {
                // eventId is a mutable property, so it is read again with an elvis return rather
                // than smart-cast.
                event.localId = eventId ?: return@launch
                calendarEventsRepository.editCalendarEvent(event).either(
                    { event ->
                        ImNotifications.removeEventNotification(event)
                        if (notify) {
                            ImNotifications.scheduleEventNotification(event)
                        }
                        saveResultChanged(SaveResult.Ok)
                        back()
                    },
                    {
                        // On failure the screen stays open; only the success paths call back().
                        saveResultChanged(SaveResult.ServerError)
                    }
                )
            } else {
                calendarEventsRepository.addCalendarEvent(event).either(
                    {
                        if (notify) {
                            ImNotifications.scheduleEventNotification(it)
                        }
                        saveResultChanged(SaveResult.Ok)
                        back()
                    },
                    { saveResultChanged(SaveResult.ServerError) }
                )
            }
        }
    }

    private fun validateTitle() {
        // Accepts 1 to 161 characters, so an empty title is invalid.
        titleValidationChanged(title.length in 1..161)
    }

    private fun validateDate() {
        val now = LocalDateTime.now()
        // Compared with the clock at call time, so a date-time one second in the past reports
        // invalid.
        dateValidationChanged(dateTime.isEqual(now) || dateTime.isAfter(now))
    }

    private fun validateAll() {
        // Both checks are recomputed rather than cached, so the combined flag reflects the current
        // clock.
        val titleValid = title.length in 1..161
        val now = LocalDateTime.now()
        val dateValid = dateTime.isEqual(now) || dateTime.isAfter(now)
        validationChanged(titleValid && dateValid)
    }

    private fun formatDate(): String {
        return formatDateTime(resources.getString(R.string.im_spaced_date_format))
    }

    private fun formatTime(): String {
        return formatDateTime(resources.getString(R.string.im_colon_time_format))
    }

    private fun formatDateTime(patterns: String): String {
        // ofPattern throws if the resource string is not a valid pattern.
        return dateTime.format(DateTimeFormatter.ofPattern(patterns))
    }

    enum class SaveResult {
        Ok,
        ServerError,
    }
}
