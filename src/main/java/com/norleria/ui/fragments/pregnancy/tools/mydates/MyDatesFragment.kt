/*
 * Shows pregnancy dates as a list that switches between weeks and months, and scrolls to the
 * current week or month. Each onStart connects the views to MyDatesViewModel. The radio group and
 * the first vm.weeks() call request data, and the setDatesChanged callback installs a new
 * MyDatesAdapter for each result. Scrolling moves the outer ImNestedScrollView to the y offset of
 * the current item. It runs after a data change while shouldScroll is true, and when the menu item
 * is tapped.
 */
package com.norleria.ui.fragments.pregnancy.tools.mydates

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.tools.mydates.MyDatesViewModel
import com.norleria.business.screens.pregnancy.tools.mydates.MyDatesScreen
import com.norleria.commons.delayMillis
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.mydates.MyDatesAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.scroll.ImNestedScrollView
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyDatesFragment : AbsFragment<MyDatesScreen, MyDatesViewModel>() {

    override val layout: Int = R.layout.fragment_my_dates
    override val vm: MyDatesViewModel by viewModel()

    override fun onStart() {
        super.onStart()

        toolbar = requireView().findViewById(R.id.tb_my_dates)

        requireView().findViewById<RadioGroup>(R.id.rg_my_dates)
            .setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.rb_my_dates_weeks -> vm.weeks()
                    R.id.rb_my_dates_months -> vm.months()
                }
            }

        requireView().findViewById<View>(R.id.i_ads).findViewById<AdImageView>(R.id.iv_ads)
            .loadSpaceName(vm.spaceName)

        requireView().findViewById<View>(R.id.i_ads).findViewById<AdImageView>(R.id.iv_ads)
            .clickAction = vm::ad

        // Each result replaces the adapter rather than updating it, so the list always shows
        // exactly the latest weeks/dates pair.
        vm.datesChanged = { weeks, dates ->
            requireView().findViewById<RecyclerView>(R.id.rv_my_dates).adapter =
                MyDatesAdapter(weeks, dates)

            // Give the list time to lay out before scrolling to the current item
            if (vm.shouldScroll) {
                delayMillis(100) {
                    scrollToCurrent()
                }
            }
        }

        // shouldScroll is set only after this load is requested, so a callback that fires inside
        // vm.weeks() still sees the previous value.
        vm.weeks()
        vm.shouldScroll = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the jump-to-current menu item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_dates_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The menu item scrolls and still returns the superclass result.
            R.id.i_my_date -> scrollToCurrent()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun scrollToCurrent() {
        val lm = requireView().findViewById<RecyclerView>(R.id.rv_my_dates)
            .layoutManager as LinearLayoutManager

        // The current week or month is used as a child index in the layout manager, and its y (a
        // Float, truncated by toInt) becomes the scroll target, e.g. child 12 at y 1440.0 scrolls
        // to 1440. If that child is not laid out, getChildAt returns null and nothing scrolls.
        if (vm.weeks) {
            lm.getChildAt(vm.currentWeek)?.y?.let {
                requireView().findViewById<ImNestedScrollView>(R.id.sv_my_dates).smoothScrollTo(0, it.toInt())
            }
        } else {
            lm.getChildAt(vm.currentMonth)?.y?.let {
                requireView().findViewById<ImNestedScrollView>(R.id.sv_my_dates).smoothScrollTo(0, it.toInt())
            }
        }
    }
}
