/*
 * Shows the blood pressure summary screen: the latest reading's date, min and max, a history list,
 * an ad banner and an info dialog. Button and link clicks go straight to the view model. The view
 * model pushes data back through two callbacks registered in onStart. Each callback posts its view
 * updates to the UI thread, and an empty history switches the layout to a no-values state.
 */
package com.norleria.ui.fragments.tools.bloodpressure

import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.tools.bloodpressure.BloodPressureViewModel
import com.norleria.business.screens.tools.bloodpressure.BloodPressureScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.bloodpressure.BloodPressureHistoryAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import kotlinx.android.synthetic.main.fragment_blood_pressure.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter
import android.view.View

internal class BloodPressureFragment : AbsFragment<BloodPressureScreen, BloodPressureViewModel>() {
    override val vm: BloodPressureViewModel by viewModel()
    override val layout = R.layout.fragment_blood_pressure

    override fun onStart() {
        super.onStart()
        toolbar = tb_blood_pressure

        // The ad view loads the view model's space name, and its clicks go to vm.ad.
        i_ads.findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName)
        i_ads.findViewById<AdImageView>(R.id.iv_ads).clickAction = vm::ad

        iv_info.setOnClickListener {
            ImDialogs.info(
                context,
                R.string.im_blood_pressure_info_title,
                R.string.im_blood_pressure_info_description
            )
        }

        // The ev_blood_pressure action opens the same info dialog as the info icon.
        ev_blood_pressure.action = {
            ImDialogs.info(
                context,
                R.string.im_blood_pressure_info_title,
                R.string.im_blood_pressure_info_description
            )
        }

        bt_blood_pressure.setOnClickListener {
            vm.addBloodPressure()
        }

        tv_blood_pressure_view_all.setOnClickListener {
            vm.viewAll()
        }

        // With activity?.runOnUiThread nothing runs once the fragment has no activity, and each ?.
        // skips a view that is already null.
        vm.lastBloodPressureChanged = { bloodPressure ->
            activity?.runOnUiThread {
                // The pattern gives a two-digit day, a short month name in the default locale and
                // a four-digit year.
                tv_blood_pressure_day_value?.text = bloodPressure.date.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
                tv_blood_pressure_min_value?.text = bloodPressure.min.toString()
                tv_blood_pressure_max_value?.text = bloodPressure.max.toString()
            }
        }

        vm.bloodPressureHistoryChanged = { bloodPressures ->
            activity?.runOnUiThread {
                // ev_blood_pressure is told whether the history is empty, before the visibility
                // switch below.
                ev_blood_pressure?.update(bloodPressures.isEmpty())

                // An empty list shows only the no-values text. Otherwise the last-reading rows and
                // the view-all link appear and the no-values text is hidden.
                if (bloodPressures.isEmpty()) {
                    tv_blood_pressure_no_values?.visibility = View.VISIBLE
                    lastVisibility(View.GONE)
                    tv_blood_pressure_view_all?.visibility = View.GONE
                } else {
                    tv_blood_pressure_no_values?.visibility = View.GONE
                    lastVisibility(View.VISIBLE)
                    tv_blood_pressure_view_all?.visibility = View.VISIBLE
                }

                // Every history update builds a new adapter over the given list.
                rv_blood_pressure_history?.adapter = BloodPressureHistoryAdapter(bloodPressures)
            }
        }
    }

    /**
     * Applies one visibility to all six label and value views of the last reading, so they always
     * show or hide together.
     */
    private fun lastVisibility(visibility: Int) {
        tv_blood_pressure_day?.visibility = visibility
        tv_blood_pressure_day_value?.visibility = visibility
        tv_blood_pressure_min?.visibility = visibility
        tv_blood_pressure_min_value?.visibility = visibility
        tv_blood_pressure_max?.visibility = visibility
        tv_blood_pressure_max_value?.visibility = visibility
    }
}
