/*
 * Shows one month in a calendar view, inflated from a layout; each time the fragment starts, that
 * view is set to show days, given the date callback and initialised for the constructor's year and
 * month.
 */
package com.norleria.ui.fragments.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.FertilityRepository
import com.norleria.data.MoodsRepository
import com.norleria.data.NotesRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.SexualRelationsRepository
import com.norleria.ui.R
import com.norleria.ui.views.calendar.ImCalendarView
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.Year

class CalendarFragment(val year: Int, val month: Int) : Fragment() {

    lateinit var preferences: Preferences

    lateinit var fertilityRepository: FertilityRepository
    lateinit var pregnancyRepository: PregnancyRepository
    lateinit var moodsRepository: MoodsRepository
    lateinit var sexualRelationsRepository: SexualRelationsRepository
    lateinit var notesRepository: NotesRepository
    lateinit var calendarEventsRepository: CalendarEventsRepository

    /**
     * The calendar calls this with a date. It defaults to a no-op. Assign it before onStart, which
     * hands over the current lambda, so a later reassignment never reaches the view.
     */
    var action: (LocalDate) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_calendar, container, false)

    override fun onStart() {
        super.onStart()
        requireView().run {
            findViewById<ImCalendarView>(R.id.cv_calendar).run {
                showDays = true
                calendarActions = action
                // The month is 1-based, so 3 gives MARCH; values outside 1..12 make Month.of throw
                // DateTimeException.
                initCalendar(Year.of(year), Month.of(month))
            }
        }
    }
}
