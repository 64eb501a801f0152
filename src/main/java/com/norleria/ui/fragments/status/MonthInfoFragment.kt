/*
 * Shows one month's information screen, which the view model drives while the fragment only wires
 * views to it. In onStart it forwards close and ad clicks to the view model and registers three
 * callbacks. Through these the view model pushes HTML content, the pregnancy month text and the ad
 * space name. Each callback switches to the UI thread before touching views, so the view model may
 * call them from any thread.
 */
package com.norleria.ui.fragments.status

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.status.MonthInfoViewModel
import com.norleria.business.screens.status.MonthInfoScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.html.HtmlHttpImageGetter
import com.norleria.ui.views.html.HtmlTextView
import org.koin.androidx.viewmodel.ext.android.viewModel

class MonthInfoFragment : AbsFragment<MonthInfoScreen, MonthInfoViewModel>() {

    override val layout: Int = R.layout.fragment_month_info
    /**
     * Resolved lazily through Koin and bound to this fragment's lifecycle.
     */
    override val vm: MonthInfoViewModel by viewModel()

    override fun onStart() {
        super.onStart()

        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            vm.close()
        }

        // Keeps the close button pinned to the top while the content scrolls
        requireView().findViewById<ScrollView>(R.id.sv_item).setOnScrollChangeListener { _, _, _, _, _ ->
            requireView().findViewById<AppCompatImageView>(R.id.iv_close).translationY =
                requireView().findViewById<ScrollView>(R.id.sv_item).scrollY.toFloat()
        }

        // The ad image sits inside the included i_ads layout, so it is found through that
        // container first.
        requireView().findViewById<View>(R.id.i_ads)
            .findViewById<AdImageView>(R.id.iv_ads)
            .clickAction = { clickUrl -> vm.ad(clickUrl) }

        vm.contentChanged = { it ->
            val htmlHttpImageGetter =
                HtmlHttpImageGetter(requireView().findViewById<TextView>(R.id.tv_month_info_text))
            // When the fragment has no activity, activity is null and this update is silently
            // dropped.
            activity?.runOnUiThread {
                requireView().findViewById<HtmlTextView>(R.id.tv_month_info_text)
                    .setHtml(it, htmlHttpImageGetter)
            }
        }

        vm.pregnancyMonthChanged = {
            activity?.runOnUiThread {
                requireView().findViewById<AppCompatTextView>(R.id.tv_month_info_pregnancy_month).text =
                    it
            }
        }

        // The space name goes to the same ad view whose clicks are forwarded to the view model
        // above.
        vm.spaceNameChanged = {
            activity?.runOnUiThread {
                requireView().findViewById<View>(R.id.i_ads)
                    .findViewById<AdImageView>(R.id.iv_ads)
                    .loadSpaceName(it)
            }
        }
    }
}
