/*
 * Drives the calendar day screen: when resumed it reads a day from the screen arguments, then
 * pushes a title, a weekday name, a today flag, an info line and a list of detail rows to the view
 * through callback properties. The view assigns those callbacks and the view model only calls
 * them. The mutable `day` field is the state every method shares: it starts as today, is replaced
 * in `resumed`, and is read by the navigation actions and both generators. Delete actions write
 * through a repository inside `viewModelScope` and then rebuild the detail rows, while add actions
 * navigate to other screens keyed by the day in seconds.
 */
package com.norleria.business.logic.calendar

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.calendar.CalendarDayActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.calendar.AddCalendarDetailScreen
import com.norleria.business.screens.calendar.AddEventScreen
import com.norleria.business.screens.calendar.AddNoteScreen
import com.norleria.business.screens.calendar.CalendarDayScreen
import com.norleria.commons.daysBetweenDates
import com.norleria.commons.toLocalDate
import com.norleria.commons.toSeconds
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.FertilityRepository
import com.norleria.data.MoodsRepository
import com.norleria.data.NotesRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.SexualRelationsRepository
import com.norleria.models.domain.calendar.CalendarDetail
import com.norleria.models.domain.calendar.EventCalendarDetail
import com.norleria.models.domain.calendar.MoodsCalendarDetail
import com.norleria.models.domain.calendar.NoteCalendarDetail
import com.norleria.models.domain.calendar.SectionCalendarDetail
import com.norleria.models.domain.calendar.SexualRelationCalendarDetail
import com.norleria.models.domain.calendar.SpaceCalendarDetail
import com.norleria.models.domain.events.CalendarEvent
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.moods.Mood
import com.norleria.models.domain.moods.Moods
import com.norleria.models.domain.notes.Note
import com.norleria.models.domain.sexualrelations.SexualRelation
import com.norleria.models.enums.MoodType
import com.norleria.models.enums.SexualRelationType
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale

public class CalendarDayViewModel: AbsViewModel<CalendarDayScreen>(), CalendarDayActions
{
    // Resolved lazily through Koin's `inject()`, so each repository is looked up on first use, not
    // at construction.
    private val calendarEventsRepository: CalendarEventsRepository by inject()
    private val notesRepository: NotesRepository by inject()
    private val moodsRepository: MoodsRepository by inject()
    private val sexualRelationsRepository: SexualRelationsRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val fertilityRepository: FertilityRepository by inject()
    private val resources: Resources by inject()

    // Stays today unless the arguments carry `daySeconds`; `addDetail` and `note` use it even when
    // `resumed` has not replaced it.
    private var day: LocalDate = LocalDate.now()

    // The defaults do nothing, so any value published before the view assigns its own callbacks is
    // lost.
    public var detailsChanged: (List<CalendarDetail>)->Unit = {}
    public var titleChanged: (String)->Unit = {}
    public var weekDayChanged: (String)->Unit = {}
    public var infoChanged: (String)->Unit = {}
    public var todayChanged: (Boolean)->Unit = {}

    override fun resumed()
    {
        super.resumed()
        // If the arguments or `daySeconds` are null the whole block is skipped, and no title, info
        // or details are published.
        this.arguments?.daySeconds?.toLocalDate(false)?.let()
        {
            // The date pattern comes from resources, so the title format follows the app's string
            // resources.
            val id = resources.getString(R.string.im_spaced_date_format)
            val dateFormatter = DateTimeFormatter.ofPattern(id)
            day = it
            val date = day.format(dateFormatter)

            // Compared with the date at resume time, so the flag is only refreshed on the next
            // resume.
            todayChanged(day == LocalDate.now())
            titleChanged(date)
            // Full weekday name in the device locale, for example "Monday" in English.
            val weekDay = day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
            weekDayChanged(weekDay)
			update()
        }
    }

    public override fun addDetail()
    {
	    val timeId = day.toSeconds(false)
	    navigate(AddCalendarDetailScreen(timeId))
    }

    public override fun event(dateTime: LocalDateTime)
    {
	    // `isAfter` is strict, so a date-time equal to now or in the past leaves the screen
	    // unchanged.
	    if(dateTime.isAfter(LocalDateTime.now()))
		    navigate(AddEventScreen(dateTime.toSeconds(true)))
    }

    public override fun note()
    {
	    val timeId = day.toSeconds(false)
	    navigate(AddNoteScreen(timeId))
    }

    public override fun deleteEvent(calendarEvent: CalendarEvent)
    {
        // The delete finishes before `generateDetails` starts, so the rebuilt list no longer
        // contains the event.
        viewModelScope.launch {
            calendarEventsRepository.deleteCalendarEvent(calendarEvent)
	        generateDetails()
        }
    }

    public override fun deleteNote(note: Note)
    {
        viewModelScope.launch {
	        notesRepository.deleteNote(note)
	        generateDetails()
        }
    }

    public override fun deleteSexualRelation(sexualRelation: SexualRelation, type: SexualRelationType)
    {
        viewModelScope.launch {
	        // The record is never removed; only the flag matching the type is cleared and the copy
	        // is saved, for example `Protected` clears `condom`.
	        when(type)
	        {
		        SexualRelationType.Protected ->
					sexualRelationsRepository.setSexualRelation(sexualRelation.copy(condom = false))
		        SexualRelationType.Unprotected ->
			        sexualRelationsRepository.setSexualRelation(sexualRelation.copy(unprotected = false))
		        SexualRelationType.Desire ->
			        sexualRelationsRepository.setSexualRelation(sexualRelation.copy(desire = false))
		        SexualRelationType.Masturbation ->
			        sexualRelationsRepository.setSexualRelation(sexualRelation.copy(masturbation = false))
	        }
        	generateDetails()
        }
    }

	public override fun deleteMood(moods: Moods, mood: Mood, type: MoodType)
	{
        viewModelScope.launch {
            // Every entry equal to the mood's id is removed from a copy of the list, so duplicates
            // go too, and the copy is then saved.
            val moodsCopy = moods.moods.toMutableList()
            moodsCopy.removeAll { mood.id == it }
            moodsRepository.setMoods(moods.copy(
                moods = moodsCopy
            ))
            generateDetails()
        }
	}

	// Info is published before the details coroutine is started.
	private fun update()
    {
	    generateInfo()
	    generateDetails()
    }

    private fun generateInfo()
    {
	    val pregnancy = pregnancyRepository.currentPregnancy
	    val dayType = fertilityRepository.dayType(day)
	    // Each fertility day type maps to one info string; `Nil`, `Neutral` and `PostAbortion`
	    // give an empty line.
	    val info = when(dayType)
	    {
			FecundDayType.Nil ->
				""
		    FecundDayType.Neutral ->
			    ""
		    // The menstrual types pass their day number as the format argument, so `Menstrual3`
		    // formats the string with 3.
		    FecundDayType.Menstrual1 ->
			    resources.getString(R.string.im_calendar_day_menstruation, 1)
		    FecundDayType.Menstrual2 ->
			    resources.getString(R.string.im_calendar_day_menstruation, 2)
		    FecundDayType.Menstrual3 ->
			    resources.getString(R.string.im_calendar_day_menstruation, 3)
		    FecundDayType.Menstrual4 ->
			    resources.getString(R.string.im_calendar_day_menstruation, 4)
		    FecundDayType.Menstrual5 ->
			    resources.getString(R.string.im_calendar_day_menstruation, 5)
		    FecundDayType.Menstrual6 ->
			    resources.getString(R.string.im_calendar_day_menstruation, 6)
		    FecundDayType.Menstrual7 ->
			    resources.getString(R.string.im_calendar_day_menstruation, 7)
		    FecundDayType.Menstrual8 ->
			    resources.getString(R.string.im_calendar_day_menstruation, 8)
		    FecundDayType.Menstrual9 ->
			    resources.getString(R.string.im_calendar_day_menstruation, 9)
		    FecundDayType.Menstrual10 ->
			    resources.getString(R.string.im_calendar_day_menstruation, 10)
		    FecundDayType.Follicular ->
			    resources.getString(R.string.im_fertility_follicular_phase)
		    FecundDayType.Ovulation ->
			    resources.getString(R.string.im_calendar_day_ovulatory_phase)
		    FecundDayType.Luteal ->
			    resources.getString(R.string.im_fertility_luteal_phase)
		    // Counts the days from the pregnancy start to this day; with no current pregnancy the
		    // line is empty.
		    FecundDayType.Pregnant -> if(pregnancy != null) resources.getString(R.string.im_calendar_day_pregnant_since, daysBetweenDates(pregnancy.startDate, day)) else ""
		    FecundDayType.DueDate ->
			    if(pregnancy != null)
				    // A fixed delivery date picks the birth date text, otherwise the assumed birth
				    // date text is used.
				    if(pregnancy.fixedDeliveryDate != null)
					    resources.getString(R.string.im_calendar_day_birth_date)
				    else
					    resources.getString(R.string.im_calendar_day_assumed_birth_date)
				else ""
		    FecundDayType.PostAbortion ->
			    ""
		    FecundDayType.AbortionDay ->
			    resources.getString(R.string.im_calendar_day_abortion)
		    FecundDayType.FecundStrongerMale -> resources.getString(R.string.im_calendar_day_fecund_stronger_male)
		    FecundDayType.FecundStrongMale -> resources.getString(R.string.im_calendar_day_fecund_strong_male)
		    FecundDayType.FecundWeakMale -> resources.getString(R.string.im_calendar_day_fecund_weak_male)
		    FecundDayType.FecundWeakerMale -> resources.getString(R.string.im_calendar_day_fecund_weaker_male)
		    FecundDayType.FecundStrongFemale -> resources.getString(R.string.im_calendar_day_fecund_strong_female)
		    FecundDayType.FecundStrongerFemale -> resources.getString(R.string.im_calendar_day_fecund_stronger_female)
		    FecundDayType.FecundWeakFemale -> resources.getString(R.string.im_calendar_day_fecund_weak_female)
		    FecundDayType.FecundWeakerFemale -> resources.getString(R.string.im_calendar_day_fecund_weaker_female)
	    }
	    infoChanged(info)
    }

    // Returns the launched Job; rows are added in a fixed order: events, the note, the sexual
    // relation section, the mood section, then an optional leading space.
    private fun generateDetails() = viewModelScope.launch{
        val details = ArrayList<CalendarDetail>()

        calendarEventsRepository.getCalendarEventsInDate(day).success()
		{
            it.forEach()
			{
				details.add(EventCalendarDetail(it))
			}
        }

        //Notes
        notesRepository.getNoteInDate(day).success()
		{
			details.add(NoteCalendarDetail(it))
        }

	    // Rows follow the order Protected, Desire, Masturbation, Unprotected, whatever the record
	    // stores.
	    sexualRelationsRepository.getSexualRelationsInDate(day).success()
	    {
		    //Put a special header
		    if(it.condom || it.desire || it.masturbation || it.unprotected)
		    {
			    // The index is taken before any row is added so the header can be inserted above
			    // them; with `condom` and `desire` set the result is header (2), Protected,
			    // Desire.
			    val index = details.size
			    var qty = 0
			    if(it.condom)
			    {
				    details.add(SexualRelationCalendarDetail(it, SexualRelationType.Protected))
				    qty++
			    }
			    if(it.desire)
			    {
				    details.add(SexualRelationCalendarDetail(it, SexualRelationType.Desire))
				    qty++
			    }
			    if(it.masturbation)
			    {
				    details.add(SexualRelationCalendarDetail(it, SexualRelationType.Masturbation))
				    qty++
			    }
			    if(it.unprotected)
			    {
				    details.add(SexualRelationCalendarDetail(it, SexualRelationType.Unprotected))
				    qty++
			    }
				// Inserting at `index` shifts the rows just added down by one.
				details.add(index, SectionCalendarDetail(resources.getString(R.string.im_calendar_day_sexual_relation), qty))
		    }
	    }
	    moodsRepository.getMoodsInDate(day).success()
	    { dayMoods ->
		    if(dayMoods.moods.isNotEmpty())
		    {
			    // The header count is the number of stored mood ids, including ids with no match
			    // in the lookup below.
			    details.add(SectionCalendarDetail(resources.getString(R.string.im_calendar_day_mood), dayMoods.moods.size))
			    dayMoods.moods
					.forEach()
					{
						// The available moods are fetched again for each stored id, and an id with
						// no match adds no row.
						val mood = moodsRepository.availableMoods.firstOrNull { mood -> mood.id == it }
						if(mood != null)
							details.add(MoodsCalendarDetail(dayMoods, mood))
					}
		    }
	    }

        //If any detail has type 0 or 1, add a space detail before all the details
	    if(details.any { it.type == 0 || it.type == 1 })
		    // Inserting at position 0 puts the space before every other row, including any section
		    // headers.
		    details.add(0, SpaceCalendarDetail())

        // Published even when empty, so a day with nothing recorded clears the list.
        detailsChanged(details)
    }
}
