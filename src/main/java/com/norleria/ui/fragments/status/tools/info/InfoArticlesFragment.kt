/*
 * Shows one category's articles as a header, a fading toolbar title, an ad banner and a list.
 * onStart wires these views, then registers two view model callbacks: one writes the category name
 * to both titles, the other rebuilds the list adapter and the count line. Every view is looked up
 * through view!!, so the fragment's view must exist when these run.
 */
package com.norleria.ui.fragments.status.tools.info

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.status.tools.info.InfoArticlesViewModel
import com.norleria.business.screens.status.tools.info.InfoArticlesScreen
import com.norleria.commons.dpToPxF
import com.norleria.ui.R
import com.norleria.ui.adapters.status.tools.info.InfoArticlesAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.scroll.ImNestedScrollView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class InfoArticlesFragment : AbsFragment<InfoArticlesScreen, InfoArticlesViewModel>() {
    override val vm: InfoArticlesViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<InfoArticlesViewModel>()
    }
    override val layout: Int = R.layout.fragment_info
    /**
     * Set once when the fragment is created; it shortens the scroll distance over which the title
     * fades.
     */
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
        view!!.findViewById<View>(R.id.i_info_ad).findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName)
        view!!.findViewById<View>(R.id.i_info_ad).findViewById<AdImageView>(R.id.iv_ads)
            .clickAction = vm::ad
        vm.categoryChanged = {
            view!!.findViewById<AppCompatTextView>(R.id.tv_info_title).text = it
            view!!.findViewById<AppCompatTextView>(R.id.tv_info_toolbar_title).text = it
        }
        vm.articlesChanged = {
            view!!.findViewById<RecyclerView>(R.id.rv_info).adapter =
                InfoArticlesAdapter(it, vm)
            // The count both selects the plural form and fills the format argument, so 1 and 5
            // articles get different wording.
            view!!.findViewById<AppCompatTextView>(R.id.tv_info_subtitle).text =
                resources.getQuantityString(R.plurals.im_info_articles, it.size, it.size)
        }
    }
}
