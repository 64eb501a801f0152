/*
 * Shows a month-by-month calendar in a swipeable pager and connects the fragment's views to
 * callbacks registered on the view model in onStart. When the view model reports a month, the
 * pager gets a new adapter and jumps to that month. A page callback then keeps the title and the
 * view model's selected date matched to the visible page. Day-type reports can remove a menu item,
 * the menu layout depends on the pregnancy flag, and menu choices are passed to the view model.
 */
package com.norleria.ui.fragments.calendar

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.calendar.CalendarViewModel
import com.norleria.business.screens.calendar.CalendarScreen
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.ui.R
import com.norleria.ui.adapters.calendar.CalendarPagerAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class FullCalendarFragment : AbsFragment<CalendarScreen, CalendarViewModel>() {

    private var menu: Menu? = null

    override val vm by viewModel<CalendarViewModel>()

    override val layout: Int
        get() = R.layout.fragment_full_calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById<Toolbar>(R.id.tb_calendar)

        view!!.findViewById<View>(R.id.i_ads).findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName)
        view!!.findViewById<View>(R.id.i_ads).findViewById<AdImageView>(R.id.iv_ads).clickAction = vm::ad

        // Each view-model callback hands its view work to runOnUiThread before it touches any
        // view.
        vm.currentMonthChanged = { adjustedMonth, adjustedYear ->
            activity?.runOnUiThread {

                view!!.findViewById<ViewPager2>(R.id.vp_calendar).offscreenPageLimit = 1
                view!!.findViewById<ViewPager2>(R.id.vp_calendar).adapter =
                        CalendarPagerAdapter(
                                childFragmentManager,
                                lifecycle
                        ) { vm.day(it) }
                // The pager's first page is January YEARS_RADIUS years before the current year
                val currentItem = (adjustedYear - LocalDate.now().year + CalendarPagerAdapter.YEARS_RADIUS) * 12 + adjustedMonth - 1
                // With adjustedYear equal to this year and adjustedMonth 3, the index is 5*12+3-1
                // = 62, because months are 1-based. Smooth scrolling is off, so the pager jumps
                // there without animating through the earlier pages.
                view!!.findViewById<ViewPager2>(R.id.vp_calendar).setCurrentItem(currentItem, false)

                view!!.findViewById<ViewPager2>(R.id.vp_calendar).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        val adapter = view!!.findViewById<ViewPager2>(R.id.vp_calendar).adapter as? CalendarPagerAdapter
                        // If the adapter has no fragment at this position, the let block is
                        // skipped and neither the title nor the selected date changes.
                        val fragment = adapter?.fragments?.get(position)

                        fragment?.let {
                            val month = it.month
                            val year = it.year

                            // The first day of the page's month is stored, so selectedDate always
                            // falls on day 1.
                            val date = LocalDate.of(year, month, 1)
                            val title = date
                                    .format(DateTimeFormatter.ofPattern(getString(R.string.im_short_date_format)))
                                    .capitalize(Locale.getDefault())
                            view!!.findViewById<AppCompatTextView>(R.id.tv_title).text = title
                            vm.selectedDate = date
                        }
                    }
                })
            }
        }

        vm.titleChanged = {
            activity?.runOnUiThread {
                view!!.findViewById<AppCompatTextView>(R.id.tv_title).text = it
            }
        }

        vm.dayTypeChanged = {
            activity?.runOnUiThread {
                // Only the ten menstrual day types remove the register-menstruation item, and
                // nothing here adds it back. Before onCreateOptionsMenu has run, menu is null and
                // the removal is skipped.
                when (it) {
                    FecundDayType.Menstrual1,
                    FecundDayType.Menstrual2,
                    FecundDayType.Menstrual3,
                    FecundDayType.Menstrual4,
                    FecundDayType.Menstrual5,
                    FecundDayType.Menstrual6,
                    FecundDayType.Menstrual7,
                    FecundDayType.Menstrual8,
                    FecundDayType.Menstrual9,
                    FecundDayType.Menstrual10 -> {
                        menu?.removeItem(R.id.i_register_menstruation)
                    }
                    else -> {
                    }
                }
            }
        }

        vm.reinitAction = {
            activity?.runOnUiThread {
                // A reinit request simply calls resumed again on the UI thread.
                vm.resumed()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The adapter is set only inside the month callback, so the pager stays empty after a
        // pause until that callback fires again.
        view!!.findViewById<ViewPager2>(R.id.vp_calendar).adapter = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The pregnant flag is read at inflation time, so it decides which set of items appears.
        inflater.inflate(
                if (vm.pregnant) R.menu.calendar_pregnancy_menu
                else R.menu.calendar_fertility_menu,
                menu
        )
        // Kept so the day-type callback can remove an item later.
        this.menu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.i_register_menstruation -> {
                // The dialog needs a context, so a detached fragment does nothing here. The date
                // the user picks is passed to registerMenstruation.
                context?.let { ctx ->
                    ImDialogs.menstruationDate(ctx) { vm.registerMenstruation(it) }
                }
            }
            R.id.i_add_event -> vm.addCalendarEvent()
            R.id.i_menstrual_history -> vm.menstrualHistory()
            R.id.i_pregnant -> vm.pregnant()
            R.id.i_gave_birth -> vm.gaveBirth()
            R.id.i_end_pregnancy -> vm.endPregnancy()
        }
        // Every item, whether matched above or not, is also passed to the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(item)
    }
}
