/*
 * Supplies a ViewPager2 with one CalendarFragment per month over an eleven-year span centred on
 * the current year. Every fragment is built up front in init with the date callback and the same
 * repositories and preferences, and the pager then fetches them by position.
 */
package com.norleria.ui.adapters.calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.FertilityRepository
import com.norleria.data.MoodsRepository
import com.norleria.data.NotesRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.SexualRelationsRepository
import com.norleria.ui.fragments.calendar.CalendarFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class CalendarPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val action: (LocalDate) -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle), KoinComponent {

    /**
     * Position 0 is January of the current year minus YEARS_RADIUS, so month m of the current year
     * sits at YEARS_RADIUS*12 + m - 1; March gives 5*12 + 2 = 62.
     */
    val fragments: MutableList<CalendarFragment> = arrayListOf()

    /**
     * Koin's inject() delegates resolve lazily, so each is fetched on first read inside init and
     * then shared by every page.
     */
    private val pregnancyRepository: PregnancyRepository by inject()
    private val notesRepository: NotesRepository by inject()
    private val calendarEventsRepository: CalendarEventsRepository by inject()
    private val fertilityRepository: FertilityRepository by inject()
    private val moodsRepository: MoodsRepository by inject()
    private val sexualRelationsRepository: SexualRelationsRepository by inject()
    private val preferences: Preferences by inject()

    init {
        // One page per month, YEARS_RADIUS years before and after the current year
        val currentYear = LocalDate.now().year
        // year is an offset, not a calendar year; with a radius of 5 it runs -5..5, giving 11 * 12
        // = 132 pages.
        for (year in -YEARS_RADIUS..YEARS_RADIUS) {
            for (month in 1..12) {
                fragments.add(CalendarFragment(currentYear + year, month).apply {
                    action = this@CalendarPagerAdapter.action
                    notesRepository = this@CalendarPagerAdapter.notesRepository
                    calendarEventsRepository = this@CalendarPagerAdapter.calendarEventsRepository
                    fertilityRepository = this@CalendarPagerAdapter.fertilityRepository
                    moodsRepository = this@CalendarPagerAdapter.moodsRepository
                    pregnancyRepository = this@CalendarPagerAdapter.pregnancyRepository
                    sexualRelationsRepository = this@CalendarPagerAdapter.sexualRelationsRepository
                    preferences = this@CalendarPagerAdapter.preferences
                })
            }
        }
    }

    override fun getItemCount() = fragments.size

    /**
     * Hands back the prebuilt instance rather than a new one, so the page keeps the dependencies
     * assigned in init.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    companion object {
        /**
         * Changing this alters both the page count and the index of the current month.
         */
        const val YEARS_RADIUS = 5
    }

}
