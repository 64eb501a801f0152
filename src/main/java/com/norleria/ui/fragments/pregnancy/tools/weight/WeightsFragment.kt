/*
 * Drives the weight-tracking screen. On each start it binds the toolbar, ad banner, info dialogs
 * and buttons to the view model. It then registers two callbacks through which the view model
 * pushes data back. The history callback toggles the empty state and the "view all" link and
 * installs a fresh list adapter. The today-weight callback fills the day, value and delta views,
 * or shows a no-values message instead. Both callbacks switch to the UI thread through the hosting
 * activity and read every view from the fragment's root view.
 */
package com.norleria.ui.fragments.pregnancy.tools.weight

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.tools.weight.WeightsViewModel
import com.norleria.business.screens.pregnancy.tools.weight.WeightsScreen
import com.norleria.commons.dp
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.weight.WeightsHistoryAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.round
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.empty.EmptyView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter

/**
 * Pairs WeightsScreen with WeightsViewModel through the AbsFragment generics and supplies the two
 * members that base class declares, vm and layout.
 */
class WeightsFragment : AbsFragment<WeightsScreen, WeightsViewModel>() {

    /**
     * Koin's viewModel delegate resolves the instance lazily on first access, so the first use
     * below creates it.
     */
    override val vm: WeightsViewModel by viewModel()
    override val layout = R.layout.fragment_weights

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById<Toolbar>(R.id.tb_weights)

        // Both ad calls look up the same AdImageView inside the included i_ads layout: one loads
        // the space named by the view model, the other forwards clicks to vm.ad.
        view!!.findViewById<View>(R.id.i_ads)
            .findViewById<AdImageView>(R.id.iv_ads)
            .loadSpaceName(vm.spaceName)

        view!!.findViewById<View>(R.id.i_ads)
            .findViewById<AdImageView>(R.id.iv_ads)
            .clickAction = vm::ad

        view!!.findViewById<AppCompatImageView>(R.id.iv_info)
            .setOnClickListener {
                ImDialogs.info(
                    context,
                    R.string.im_weights_info_title,
                    R.string.im_weights_info_description
                )
            }

        // The empty view's action opens the same info dialog as the info icon, so both entry
        // points show identical text.
        view!!.findViewById<EmptyView>(R.id.ev_weights)
            .action = {
                ImDialogs.info(
                    context,
                    R.string.im_weights_info_title,
                    R.string.im_weights_info_description
                )
            }

        view!!.findViewById<AppCompatButton>(R.id.bt_weights)
            .setOnClickListener {
                vm.registerWeight()
            }

        view!!.findViewById<AppCompatTextView>(R.id.tv_weights_view_all)
            .setOnClickListener {
                vm.viewAll()
            }

        // This wiring runs on every onStart, handing the view model fresh callbacks each time the
        // fragment becomes visible.
        vm.weightHistory = { list ->
            activity?.runOnUiThread {
                if (view == null) return@runOnUiThread

                // An empty list shows the empty view and hides the "view all" link; a non-empty
                // list does the reverse.
                view!!.findViewById<EmptyView>(R.id.ev_weights).update(list.isEmpty())

                if (list.isEmpty()) {
                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_view_all).visibility = View.GONE
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_view_all).visibility = View.VISIBLE
                }

                // A new adapter is built for each delivery, so the list always shows exactly the
                // last list received.
                view!!.findViewById<RecyclerView>(R.id.rv_weights_history)
                    .adapter = WeightsHistoryAdapter(list)

            }
        }

        vm.todayWeight = { todayWeight ->
            activity?.runOnUiThread {
                if (view == null) return@runOnUiThread

                if (todayWeight != null) {

                    val day = todayWeight.day

                    val delta = todayWeight.delta

                    // The pattern gives a two-digit day, an abbreviated month name and a
                    // four-digit year, using the default locale.
                    val formattedDay = day.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))

                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_day).text = formattedDay

                    // A zero delta hides the delta view entirely instead of showing a zero change.
                    if (delta != 0f) {
                        val signum = Math.signum(delta)

                        // Only a falling weight gets the down arrow and no explicit sign
                        val icon: Drawable =
                            if (signum == 0f || signum == 1f)
                                resources.getDrawable(R.drawable.ic_delta_arrow_up, null)
                            else
                                resources.getDrawable(R.drawable.ic_delta_arrow_down, null)

                        // Example: a delta of 1.5 has signum 1, giving the up arrow and a "+"
                        // prefix; a delta of -0.8 has signum -1, giving the down arrow and an
                        // empty prefix.
                        val deltaText =
                            when {
                                signum == 0f || signum == 1f -> "+"
                                else -> ""
                            }

                        // setCompoundDrawables draws with the drawable's own bounds, so they must
                        // be set here; this makes the arrow 7 by 10 dp.
                        icon.bounds = Rect(0, 0, 7.dp(), 10.dp())

                        view!!.findViewById<AppCompatTextView>(R.id.tv_weights_delta).visibility = View.VISIBLE
                        view!!.findViewById<AppCompatTextView>(R.id.tv_weights_delta).text =
                            resources.getString(R.string.im_weights_delta, deltaText, delta)
                        view!!.findViewById<AppCompatTextView>(R.id.tv_weights_delta)
                            .setCompoundDrawables(null, null, icon, null)
                    } else {
                        view!!.findViewById<AppCompatTextView>(R.id.tv_weights_delta).visibility = View.GONE
                    }

                    // The weight passes through round(1) and is shown as its plain toString form.
                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_value).text =
                        todayWeight.weight.round(1).toString()

                    // With a weight present, the no-values message is hidden and the day and value
                    // are shown. The delta's visibility was already decided above.
                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_no_values).visibility = View.GONE
                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_day).visibility = View.VISIBLE
                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_value).visibility = View.VISIBLE

                } else {
                    // A null weight leaves only the no-values message visible, hiding day, delta
                    // and value together.
                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_no_values).visibility = View.VISIBLE
                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_day).visibility = View.GONE
                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_delta).visibility = View.GONE
                    view!!.findViewById<AppCompatTextView>(R.id.tv_weights_value).visibility = View.GONE
                }

            }
        }

    }

}
