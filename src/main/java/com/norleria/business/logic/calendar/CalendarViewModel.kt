/*
 * Drives the calendar screen by pushing state to the view through callback properties the view
 * assigns. On each resume it settles the selected date, sends the month title, the shown month
 * and, after a delay, that day's fertility type, and subscribes to pregnancy and period changes
 * that all call reinitAction. paused detaches or silences those listeners, so resumed and paused
 * are expected to alternate. Calendar actions navigate to other screens, open a link, or store a
 * new period in viewModelScope.
 */
package com.norleria.business.logic.calendar

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.norleria.abba.ABBA
import com.norleria.business.actions.calendar.FullCalendarActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.baby.PregnancyToBabyScreen
import com.norleria.business.screens.calendar.AddEventScreen
import com.norleria.business.screens.calendar.CalendarDayScreen
import com.norleria.business.screens.calendar.CalendarScreen
import com.norleria.business.screens.fertility.MenstrualHistoryScreen
import com.norleria.business.screens.status.change.FertilityToPregnancyScreen
import com.norleria.business.screens.status.change.PregnancyToFertilityScreen
import com.norleria.commons.delayMillis
import com.norleria.commons.toSeconds
import com.norleria.data.FertilityRepository
import com.norleria.data.ModelProvider
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.fertility.FecundDayType

import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.TextStyle

class CalendarViewModel : AbsViewModel<CalendarScreen>(), FullCalendarActions {

    private val abba by inject<ABBA>()

    /**
     * The view callbacks default to no-ops, so calls made before the view assigns them do nothing.
     */
    var titleChanged : (String) -> Unit = { }

    var currentMonthChanged : (Int, Int) -> Unit = { _: Int, _: Int -> }

    var dayTypeChanged : (FecundDayType) -> Unit = { }

    var selectedDate : LocalDate? = null

    val spaceName = "calendario"

    private val pregnancyRepository by inject<PregnancyRepository>()

    val pregnant : Boolean
        get() { return pregnancyRepository.pregnant }

    var reinitAction : () -> Unit = { }


    private val fertilityRepository : FertilityRepository by inject()

    override fun resumed() {
        super.resumed()
        // The first resume fixes selectedDate to today; later resumes keep whatever date was set.
        val date = selectedDate ?: LocalDate.now()
        selectedDate = date
        val monthName = date.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
        // capitalize uppercases only the first letter, so a standalone name like "marzo" becomes
        // "Marzo" followed by a space and the year.
        titleChanged(monthName.capitalize()+" "+date.year)
        currentMonthChanged(date.monthValue, date.year)

        // Reports the type of the date captured here 200 ms later, even if selectedDate changes in
        // between.
        delayMillis(200) {
            dayTypeChanged(fertilityRepository.dayType(date))
        }

        // All four listeners are keyed by this and re-registered on every resume; each change
        // triggers a full reinitAction.
        pregnancyRepository.pregnanciesObservable.observe(this) {
            reinitAction()
        }
        pregnancyRepository.currentPregnancyObservable.observe(this) {
            reinitAction()
        }
        fertilityRepository.periodsChanged(this) {
            reinitAction()
        }
        fertilityRepository.lastPeriodChanged(this)  {
            reinitAction()
        }
    }

    override fun paused() {
        super.paused()
        pregnancyRepository.pregnanciesObservable.remove(this)
        pregnancyRepository.currentPregnancyObservable.remove(this)
        // Replace the period listeners with no-ops while paused
        fertilityRepository.periodsChanged(this) {  }
        fertilityRepository.lastPeriodChanged(this) {  }
    }

    override fun day(day: LocalDate) {
        // The chosen day is passed on as seconds.
        navigate(CalendarDayScreen(day.toSeconds(false)))
    }

    override fun ad(url : String) {
        // An empty URL opens nothing.
        if(url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            launchIntent(intent)
        }
    }

    override fun registerMenstruation(date: LocalDate) {
        // The period is built and stored in a coroutine, which is cancelled if this ViewModel is
        // cleared first.
        viewModelScope.launch {
            val period = ModelProvider.period(date.toSeconds(false))
            fertilityRepository.addPeriod(period)
        }

    }

    override fun addCalendarEvent() {
        navigate(AddEventScreen(LocalDateTime.now().toSeconds(true)))
    }

    override fun menstrualHistory() {
        navigate(MenstrualHistoryScreen())
    }

    override fun pregnant() {
        navigate(FertilityToPregnancyScreen())
    }

    override fun gaveBirth() {
        // Uses replace rather than navigate, unlike pregnant, so the status-change screen takes
        // the place of the current one.
        viewModelScope.launch {
            replace(PregnancyToBabyScreen())
        }
    }

    override fun endPregnancy() {
        viewModelScope.launch {
            replace(PregnancyToFertilityScreen())
        }
    }

}
