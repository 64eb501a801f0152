/*
 * Backs the screen for editing one calendar day. On resume it reads the day from the screen
 * arguments, pushes a formatted title and the user status to the view, and reloads that day's
 * period, pregnancy, event, note, sexual-relation and mood data from the injected repositories.
 * The view listens through the assignable callback properties, and the toggle map and mood set
 * hold the edits made through setSexualRelation and setMood. save writes those two pieces of state
 * back for the current day; it runs on pause, before going back and before opening the event or
 * note screens, so edits are kept on every way out. update must run after day is set, because
 * every lookup keys on it.
 */
package com.norleria.business.logic.detail

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.calendar.AddCalendarDetailActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.baby.PregnancyToBabyScreen
import com.norleria.business.screens.calendar.AddEventScreen
import com.norleria.business.screens.calendar.AddCalendarDetailScreen
import com.norleria.business.screens.calendar.AddNoteScreen
import com.norleria.business.screens.status.change.FertilityToPregnancyScreen
import com.norleria.commons.toLocalDate
import com.norleria.commons.toSeconds
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.FertilityRepository
import com.norleria.data.ModelProvider
import com.norleria.data.MoodsRepository
import com.norleria.data.NotesRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.SexualRelationsRepository
import com.norleria.data.UserState
import com.norleria.models.domain.moods.Mood
import com.norleria.models.enums.SexualRelationType
import com.norleria.models.enums.UserStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class AddCalendarDetailViewModel : AbsViewModel<AddCalendarDetailScreen>(), AddCalendarDetailActions {

    private val calendarEventsRepository: CalendarEventsRepository by inject()
    private val notesRepository: NotesRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    val fertilityRepository: FertilityRepository by inject()
    private val sexualRelationsRepository: SexualRelationsRepository by inject()
    private val moodsRepository: MoodsRepository by inject()

    private val resources: Resources by inject()

    /**
     * Callbacks start as no-ops, so calls made before the view assigns them do nothing; the view
     * replaces them to receive updates.
     */
    var titleChanged: ((String) -> Unit) = {}
    var eventsChanged: ((Boolean) -> Unit) = {}
    var noteChanged: ((Boolean) -> Unit) = {}
    var menstruationChanged: ((Boolean) -> Unit) = {}
    var pregnantChanged: ((Boolean) -> Unit) = {}
    var userStatus: ((UserStatus) -> Unit) = {}
    var loadingChanged: ((Boolean) -> Unit) = {}
    var updatingChanged: ((Boolean) -> Unit) = {}
    var availableMoodsChanged: ((List<Mood>) -> Unit) = {}
    var sexualRelationsSelectionChanged: ((Int) -> Unit) = {}
    var moodsSelectionChanged: ((Int) -> Unit) = {}


    /**
     * Every SexualRelationType key starts present as false, so save always finds a value for each;
     * the elvis fallbacks there only matter if a key were removed.
     */
    internal val sexualRelationToggleMap: MutableMap<SexualRelationType, Boolean> = mutableMapOf(
        SexualRelationType.Unprotected to false,
        SexualRelationType.Protected to false,
        SexualRelationType.Desire to false,
        SexualRelationType.Masturbation to false
    )

    /**
     * Holds indexes 0 to 3 in the order Unprotected, Protected, Desire, Masturbation, rebuilt by
     * update from the stored record.
     */
    val currentSexualRelationSelection: MutableSet<Long> = mutableSetOf()
    val currentMoodSelection: MutableSet<Long> = mutableSetOf()

    private var updateJob: Job? = null

    /**
     * Assigning day notifies dayChanged with the new value; the initial value of today does not
     * fire it, since a property initializer bypasses the setter.
     */
    var day: LocalDate = LocalDate.now()
        set(value) {
            field = value
            dayChanged(value)
        }

    var dayChanged: (LocalDate) -> Unit = {}


    /**
     * Day, title and data refresh only when arguments are present, while the user status is pushed
     * on every resume; the title's date pattern comes from string resources.
     */
    override fun resumed() {
        super.resumed()
        arguments?.let {
            day = it.daySeconds.toLocalDate(false)
            titleChanged(day.format(DateTimeFormatter.ofPattern(resources.getString(R.string.im_spaced_date_format))))
            updateJob = viewModelScope.launch {
                update()
            }
        }
        userStatus(UserState.get())
    }

    override fun paused() {
        super.paused()
        // Launched rather than awaited, so pausing does not wait for the write to finish.
        viewModelScope.launch {
            save()
        }
    }

    override suspend fun beforeBack(): Boolean {
        // The save completes before this returns, so pending selections are written ahead of the
        // back navigation.
        save()
        return true
    }

    /**
     * Stores the period for the date parameter, not for day.
     */
    override fun addMenstruation(date: LocalDate) {
        viewModelScope.launch {
            fertilityRepository.addPeriod(ModelProvider.period(date.toSeconds(false)))
        }
    }

    override fun addEvent() {
        viewModelScope.launch {
            save()
            // The event starts one hour after the current clock time on the selected day; at 23:30
            // the plusHours step gives 00:30 of the following day.
            navigate(AddEventScreen(
                day.atTime(LocalTime.now()).plusHours(1).toSeconds(true))
            )
        }
    }

    override fun addNote() {
        viewModelScope.launch {
            save()
            navigate(AddNoteScreen(day.toSeconds(false)))
        }
    }

    override fun pregnant() = navigate(FertilityToPregnancyScreen())
    override fun birth() = navigate(PregnancyToBabyScreen())

    override fun done() {
        // Loading is shown before navigating back.
        loadingChanged(true)
        back()
    }

    override fun setSexualRelation(sexualRelationType: SexualRelationType,
                                   enabled: Boolean) {
        sexualRelationToggleMap[sexualRelationType] = enabled
        // Counts the enabled entries; with Protected and Desire on, the callback receives 2.
        sexualRelationsSelectionChanged(sexualRelationToggleMap.filter { it.value }.count())
    }

    override fun setMood(moodId: Long, enabled: Boolean) {
        // Set semantics make repeated toggles harmless: enabling id 5 twice still leaves a size of
        // 1.
        if (enabled) currentMoodSelection.add(moodId)
        else currentMoodSelection.remove(moodId)
        moodsSelectionChanged(currentMoodSelection.size)
    }

    internal suspend fun save() {
        updateJob?.join()
        // The whole record is written on every call, with each flag taken from the map, whether or
        // not anything changed.
        sexualRelationsRepository.setSexualRelation(
            ModelProvider.sexualRelation(
                daySeconds = day.toSeconds(false),
                condom = sexualRelationToggleMap[SexualRelationType.Protected] ?: false,
                unprotected = sexualRelationToggleMap[SexualRelationType.Unprotected] ?: false,
                desire = sexualRelationToggleMap[SexualRelationType.Desire] ?: false,
                masturbation = sexualRelationToggleMap[SexualRelationType.Masturbation] ?: false))
        moodsRepository.setMoods(ModelProvider.moods(day.toSeconds(false),
            currentMoodSelection.toList()))
    }

    internal suspend fun update() {
        // The true and false calls bracket the whole reload, with false only after the last
        // lookup.
        updatingChanged(true)
        // The day counts as a period day when any stored period has exactly this date.
        menstruationChanged(fertilityRepository.periods.any { it.date == day })
        pregnantChanged(pregnancyRepository.pregnant)
        calendarEventsRepository.getCalendarEventsInDate(day).success {
            eventsChanged(it.isNotEmpty())
        }
        notesRepository.getNoteInDate(day).success {
            noteChanged(true)
        }
        val sexualRelation = sexualRelationsRepository.getSexualRelationsInDate(day)
        for (key in sexualRelationToggleMap.keys) sexualRelationToggleMap[key] = false
        currentSexualRelationSelection.clear()
        sexualRelation.success {
            // The map and the selection set are both overwritten from the stored record, so
            // toggles made before update reaches this point are replaced.
            sexualRelationToggleMap[SexualRelationType.Unprotected] = it.unprotected
            sexualRelationToggleMap[SexualRelationType.Protected] = it.condom
            sexualRelationToggleMap[SexualRelationType.Desire] = it.desire
            sexualRelationToggleMap[SexualRelationType.Masturbation] = it.masturbation
            currentSexualRelationSelection.clear()
            if (it.unprotected) currentSexualRelationSelection.add(0)
            if (it.condom) currentSexualRelationSelection.add(1)
            if (it.desire) currentSexualRelationSelection.add(2)
            if (it.masturbation) currentSexualRelationSelection.add(3)
        }
        // The view receives the moods sorted by name.type.
        availableMoodsChanged(moodsRepository.availableMoods.sortedBy { it.name.type })
        val moods = moodsRepository.getMoodsInDate(day)
        // Cleared after the lookup, whatever it found, so that moods from a previously shown day
        // do not carry over and a save running meanwhile never reads an empty selection.
        currentMoodSelection.clear()
        moods.success {
            currentMoodSelection.addAll(it.moods)
        }
        updatingChanged(false)
    }

}
