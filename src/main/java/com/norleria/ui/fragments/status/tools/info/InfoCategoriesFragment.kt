/*
 * Shows the info categories on the same layout as the articles screen, with fixed title and
 * subtitle text from string resources. onStart wires the toolbar, the scroll-driven title fade and
 * the ad banner. It then registers a callback that replaces the list adapter whenever the view
 * model reports categories.
 */
package com.norleria.ui.fragments.status.tools.info

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.status.tools.info.InfoCategoriesViewModel
import com.norleria.business.screens.status.tools.info.InfoCategoriesScreen
import com.norleria.commons.dpToPxF
import com.norleria.ui.R
import com.norleria.ui.adapters.status.tools.info.InfoCategoriesAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.scroll.ImNestedScrollView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class InfoCategoriesFragment : AbsFragment<InfoCategoriesScreen, InfoCategoriesViewModel>() {
    override val vm: InfoCategoriesViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<InfoCategoriesViewModel>()
    }
    override val layout: Int = R.layout.fragment_info
    private val titleFadeOffsetPx = dpToPxF(20F)

    override fun onStart() {
        super.onStart()
        toolbar = view?.findViewById(R.id.tb_info)
        // Fade in the toolbar title while the header scrolls out of view
        view!!.findViewById<ImNestedScrollView>(R.id.sv_info).setOnScrollChangeListener { _, _, y, _, _ ->
            val max = (view!!.findViewById<RecyclerView>(R.id.rv_info).getTop() -
                    view!!.findViewById<Toolbar>(R.id.tb_info).height - titleFadeOffsetPx);
            view!!.findViewById<AppCompatTextView>(R.id.tv_info_toolbar_title).alpha =
                (y / max).coerceIn(0F, 1F)
        }
        view!!.findViewById<AppCompatTextView>(R.id.tv_info_title).text = getString(R.string.im_info)
        view!!.findViewById<AppCompatTextView>(R.id.tv_info_toolbar_title).text = getString(R.string.im_info)
        view!!.findViewById<AppCompatTextView>(R.id.tv_info_subtitle).text = getString(R.string.im_info_choose_category)
        // The ad view sits inside the included i_info_ad layout, so it is found through that
        // container, and its clicks go to vm.ad.
        view!!.findViewById<View>(R.id.i_info_ad).findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName);
        view!!.findViewById<View>(R.id.i_info_ad).findViewById<AdImageView>(R.id.iv_ads)
            .clickAction = vm::ad;
        vm.categoriesChanged = {
            // Posts the adapter swap to the main thread; when the fragment has no activity, the
            // safe call skips the update.
            activity?.runOnUiThread {
                view!!.findViewById<RecyclerView>(R.id.rv_info).adapter =
                    InfoCategoriesAdapter(it, vm)
            }
        }
    }
}
