/*
 * Renders the tools dashboard's calendar card for the current day and month and decides when that
 * card must be redrawn. Every tap on the calendar view and every long touch on the card calls the
 * same action supplied by the caller. Each bind records when it ran. sameAs compares that time
 * against the last-update times of six Koin-injected repositories, so any later change to moods,
 * pregnancies, periods, sexual relations, calendar events or notes causes a rebind.
 */
package com.norleria.ui.items.tools

import com.norleria.data.CalendarEventsRepository
import com.norleria.data.FertilityRepository
import com.norleria.data.MoodsRepository
import com.norleria.data.NotesRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.SexualRelationsRepository
import com.norleria.data.isEqualOrAfter
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemToolsCalendarBinding
import com.norleria.ui.items.Item
import com.norleria.ui.utils.animation.LongTouchAnimation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Year
import org.threeten.bp.format.DateTimeFormatter

/**
 * The one action passed in is reused for both calendar taps and the long-touch gesture, so both
 * lead to the same place.
 */
class CalendarItem(private val action: () -> Unit) : Item<Any?>(it = null, layoutId = R.layout.item_tools_calendar), KoinComponent {

    // dirty check - compared against the repositories' last update times
    private var lastUpdate: LocalDateTime? = null
    /**
     * The repositories are resolved lazily through Koin on first access, which happens in sameAs,
     * not in bind.
     */
    private val moodsRepository: MoodsRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val fertilityRepository: FertilityRepository by inject()
    private val sexualRelationsRepository: SexualRelationsRepository by inject()
    private val calendarEventsRepository: CalendarEventsRepository by inject()
    private val notesRepository: NotesRepository by inject()

    override fun bind() {
        val today = LocalDate.now()
        // This is set before drawing so that sameAs measures data changes against the moment this
        // render started.
        lastUpdate = LocalDateTime.now() // update last update date
        val binding = ItemToolsCalendarBinding.bind(itemView)
        // The "EEEE dd" pattern gives the full weekday name followed by a two-digit day of month.
        binding.tvCalendar.text = today.format(DateTimeFormatter.ofPattern("EEEE dd"))
        binding.tvCalendarMonth.text = today.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        // The calendar always opens on the current month, taken from the same date as the labels.
        binding.cvCalendar.initCalendar(Year.of(today.year), today.month)
        binding.cvCalendar.calendarActions = { action() }
        LongTouchAnimation(binding.cvToolsCalendar, clickAction = { action() })
    }

    /**
     * This ignores other and says nothing about the two items' data; it reports only whether this
     * item's own render is stale. For example, bound at 10:00 with notes updated at 10:05 gives
     * false, so the card is rebound.
     */
    override fun sameAs(other: Item<Any?>): Boolean {
        // An item that was never bound has no render to reuse, so it always reports a difference.
        val lastUpdateBefore = lastUpdate ?: return false
        // A repository with no recorded update gets a time one minute before the bind, so its
        // check always passes.
        val lastMoodsUpdate = moodsRepository.moodsLastUpdate ?: lastUpdateBefore.minusMinutes(1)
        val lastPregnanciesUpdate = pregnancyRepository.pregnanciesLastUpdate ?: lastUpdateBefore.minusMinutes(1)
        val lastCurrentPregnancyUpdate = pregnancyRepository.currentPregnancyLastUpdate ?: lastUpdateBefore.minusMinutes(1)
        val lastPeriodUpdate = fertilityRepository.periodsLastUpdate ?: lastUpdateBefore.minusMinutes(1)
        val lastUnfinishedPeriodUpdate = fertilityRepository.lastPeriodLastUpdate ?: lastUpdateBefore.minusMinutes(1)
        val lastSexualRelationUpdate = sexualRelationsRepository.sexualRelationsLastUpdate ?: lastUpdateBefore.minusMinutes(1)
        val lastCalendarEventUpdate = calendarEventsRepository.calendarEventsLastUpdate ?: lastUpdateBefore.minusMinutes(1)
        val lastNoteUpdate = notesRepository.notesLastUpdate ?: lastUpdateBefore.minusMinutes(1)

        // The result is true only if the bind time isEqualOrAfter every one of the eight
        // timestamps, so a single newer update is enough to force a redraw.
        return lastUpdateBefore.isEqualOrAfter(lastMoodsUpdate) &&
                lastUpdateBefore.isEqualOrAfter(lastPregnanciesUpdate) &&
                lastUpdateBefore.isEqualOrAfter(lastCurrentPregnancyUpdate) &&
                lastUpdateBefore.isEqualOrAfter(lastPeriodUpdate) &&
                lastUpdateBefore.isEqualOrAfter(lastUnfinishedPeriodUpdate) &&
                lastUpdateBefore.isEqualOrAfter(lastSexualRelationUpdate) &&
                lastUpdateBefore.isEqualOrAfter(lastCalendarEventUpdate) &&
                lastUpdateBefore.isEqualOrAfter(lastNoteUpdate)
    }
}
