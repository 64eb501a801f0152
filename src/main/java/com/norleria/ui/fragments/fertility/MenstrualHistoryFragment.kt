/*
 * Shows the menstrual history list together with an averages block giving a date range and an
 * average day count. onStart binds the toolbar and registers three view-model callbacks: averages,
 * history and errors. The averages and history callbacks push their view updates through
 * activity.runOnUiThread, so the work runs on the main thread and is skipped when no activity is
 * attached. The history callback also decides whether the averages block is visible, based on the
 * number of entries. The error callback instead shows feedback directly on the fragment's view.
 */
package com.norleria.ui.fragments.fertility

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.logic.fertility.MenstrualHistoryViewModel
import com.norleria.business.screens.fertility.MenstrualHistoryScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.fertility.MenstrualHistoryAdapter
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter

class MenstrualHistoryFragment : AbsFragment<MenstrualHistoryScreen, MenstrualHistoryViewModel>() {

    override val vm: MenstrualHistoryViewModel by viewModel<MenstrualHistoryViewModel>()
    override val layout: Int = R.layout.fragment_menstrual_history

    override fun onStart() {
        super.onStart()

        val tbMenstrualHistory = view?.findViewById<Toolbar>(R.id.tb_menstrual_history)
        toolbar = tbMenstrualHistory

        // Both dates use the day/month/year pattern, for example two digits, a slash, two digits,
        // a slash and four digits. averageDays picks the plural form and also fills the number, so
        // 28 yields the plural text containing 28.
        vm.averagesChanged = { startDate, endDate, averageDays ->
            activity?.runOnUiThread {
                requireView().findViewById<AppCompatTextView>(R.id.tv_menstrual_history_average_duration_range).text =
                    getString(
                        R.string.im_menstrual_history_date_range,
                        startDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                        endDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                    )
                requireView().findViewById<AppCompatTextView>(R.id.tv_menstrual_history_average_duration_value).text =
                    resources.getQuantityString(R.plurals.im_days, averageDays, averageDays)
            }
        }
        // Only a history of exactly one entry hides the five averages views. Any other size,
        // including zero, makes them visible.
        vm.menstrualHistoryChanged = { history ->
            activity?.runOnUiThread {
                // Averages are hidden while only a single period is recorded
                if (history.size == 1) {
                    requireView().findViewById<View>(R.id.v_menstrual_history_average_duration).visibility = View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.iv_menstrual_history_average_duration).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_menstrual_history_average_duration).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_menstrual_history_average_duration_range).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_menstrual_history_average_duration_value).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.v_menstrual_history_average_duration).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatImageView>(R.id.iv_menstrual_history_average_duration).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_menstrual_history_average_duration).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_menstrual_history_average_duration_range).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_menstrual_history_average_duration_value).visibility = View.VISIBLE
                }
                val rvMenstrualHistory = requireView().findViewById<RecyclerView>(R.id.rv_menstrual_history)
                // A new adapter is created on every history update and receives the view model so
                // that rows can call into it.
                rvMenstrualHistory.adapter = MenstrualHistoryAdapter(history, vm)
            }
        }
        // Unlike the other callbacks, this one is not posted to the UI thread. It does nothing
        // when the view is gone, and messageRes must be non-null because !! throws otherwise.
        vm.errorAction = {
            view?.let { v ->
                v.errorFeedback(it.messageRes!!)
            }
        }
    }
}
