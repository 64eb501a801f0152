/*
 * Drives the contraction timer screen. In onStart it wires the toolbar, the ad banner, the
 * averaging-window radio buttons, the two info dialogs, the view-all link and the start/stop
 * button to the view model. It then gives the view model callbacks through which it pushes back
 * the timer text, the total count, the average duration and frequency, and the history list. User
 * input flows into the view model, and results come back only through those callbacks. Views are
 * looked up by id each time they are touched, not cached.
 */
package com.norleria.ui.fragments.pregnancy.tools.contractions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.tools.contractions.ContractionsViewModel
import com.norleria.business.screens.pregnancy.tools.contractions.ContractionsScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.contractions.ContractionsHistoryAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.empty.EmptyView
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContractionsFragment : AbsFragment<ContractionsScreen, ContractionsViewModel>() {

    override val vm: ContractionsViewModel by viewModel()
    override val layout = R.layout.fragment_contractions

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById<Toolbar>(R.id.tb_contractions)

        // The ad image sits inside the included i_ads layout, so it is found through that
        // container; it loads the view model's space name and forwards taps to vm.ad.
        view?.findViewById<View>(R.id.i_ads)!!.findViewById<AdImageView>(R.id.iv_ads)!!
                .loadSpaceName(vm.spaceName)

        view?.findViewById<View>(R.id.i_ads)!!.findViewById<AdImageView>(R.id.iv_ads)!!
                .clickAction = vm::ad

        // Each checked button maps to a window in minutes (30, 60, 720 or 1440), and any other id
        // is ignored. The total label below picks its period text by matching these same four
        // values.
        view?.findViewById<RadioGroup>(R.id.rg_contractions_average)!!.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_contractions_30_min -> vm.average(30)
                R.id.rb_contractions_60_min -> vm.average(60)
                R.id.rb_contractions_720_min -> vm.average(720)
                R.id.rb_contractions_1440_min -> vm.average(1440)
            }
        }

        // The info icon and the empty view's action open the same dialog.
        view?.findViewById<AppCompatImageView>(R.id.iv_info)!!.setOnClickListener {
            ImDialogs.info(context, R.string.im_contractions_info_title, R.string.im_contractions_info_description)
        }

        view?.findViewById<AppCompatTextView>(R.id.tv_contractions_view_all)!!.setOnClickListener { _ ->
            vm.viewAll()
        }

        view?.findViewById<AppCompatButton>(R.id.bt_contractions_begin)!!.setOnClickListener {

            // toggleTimer returns the new running state, and the button text, timer text and
            // checkbox all follow from it.
            val isStarted = vm.toggleTimer()

            if (isStarted) {
                view?.findViewById<AppCompatButton>(R.id.bt_contractions_begin)!!.text =
                        getString(R.string.im_contractions_stop)
            } else {
                view?.findViewById<AppCompatButton>(R.id.bt_contractions_begin)!!.text =
                        getString(R.string.im_contractions_begin)
                // Stopping resets the displayed time to zero, so the last reading does not stay
                // visible.
                view?.findViewById<AppCompatTextView>(R.id.tv_contractions_timer)!!.text = "00:00"
            }

            // The checkbox mirrors the running state for both outcomes.
            view?.findViewById<AppCompatCheckBox>(R.id.cb_contractions_timer)!!.isChecked = isStarted
        }

        view?.findViewById<EmptyView>(R.id.ev_contractions)!!.action = {
            ImDialogs.info(context, R.string.im_contractions_info_title, R.string.im_contractions_info_description)
        }

        vm.chronometerTime = {
            // Because of the safe call, a tick that arrives while there is no view is skipped
            // rather than throwing.
            view?.findViewById<AppCompatTextView>(R.id.tv_contractions_timer)?.text = it
        }

        vm.totalContractions = {
            view?.findViewById<AppCompatTextView>(R.id.tv_contractions_total_value)!!.text = it.toString()

            val builder = SpannableStringBuilder()
            builder.append(getString(R.string.im_contractions_total))
            builder.append(" ")

            // The label is styled up to the separating space, the period text from that space on
            builder.setSpan(
                    TextAppearanceSpan(requireContext(), R.style.TotalContractions_FirstPart),
                    0,
                    builder.length - 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // For a five-character label, the builder holds six characters after the space is
            // added. The first span covers 0 to 5 and the second starts at index 5, the space
            // itself.
            val defaultStyleLength = builder.length

            // If the selected window is not one of the four values, nothing is appended, and the
            // second span covers only the space.
            when (vm.selectedAverageMinutes) {
                30 -> builder.append(getString(R.string.im_contractions_last_30_minutes))
                60 -> builder.append(getString(R.string.im_contractions_last_60_minutes))
                720 -> builder.append(getString(R.string.im_contractions_last_720_minutes))
                1440 -> builder.append(getString(R.string.im_contractions_last_1440_minutes))
            }

            builder.setSpan(
                    TextAppearanceSpan(requireContext(), R.style.TotalContractions_SecondPart),
                    defaultStyleLength - 1,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            // The SPANNABLE buffer type keeps both appearance spans on the text.
            view?.findViewById<AppCompatTextView>(R.id.tv_contractions_total)!!.setText(builder, TextView.BufferType.SPANNABLE)
        }

        vm.contractionsAverageDuration = {
            // The view model delivers the average duration and frequency already formatted, so
            // they are shown as given.
            view?.findViewById<AppCompatTextView>(R.id.tv_contractions_average_duration_value)!!.text = it
        }

        vm.contractionsAverageFrequency = {
            view?.findViewById<AppCompatTextView>(R.id.tv_contractions_average_frequency_value)!!.text = it
        }

        // An empty history shows the empty view and hides the view-all link. Any other history
        // hides the empty view, shows the link and installs a new adapter for the list.
        vm.contractionsHistoryChanged = { contractions ->
            view?.findViewById<EmptyView>(R.id.ev_contractions)!!.update(contractions.isEmpty())

            if (contractions.isEmpty()) {
                view?.findViewById<AppCompatTextView>(R.id.tv_contractions_view_all)!!.visibility = View.GONE
            } else {
                view?.findViewById<AppCompatTextView>(R.id.tv_contractions_view_all)!!.visibility = View.VISIBLE
            }

            view?.findViewById<RecyclerView>(R.id.rv_contractions_history)!!.adapter =
                    ContractionsHistoryAdapter(contractions)
        }
    }
}
