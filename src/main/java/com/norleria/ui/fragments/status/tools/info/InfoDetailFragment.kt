/*
 * Shows one info article in a scrolling screen with an ad slot, and fades the toolbar title in as
 * the user scrolls. Each onStart sets the toolbar and attaches a scroll listener that drives
 * updateToolbarAlpha. It also registers two view-model callbacks: one fills the category, title,
 * toolbar title and body text, and one loads an ad by space name and sends ad clicks back to the
 * view model. Every view is found with findViewById on the fragment's view plus !!, so the layout
 * must contain every id used here.
 */
package com.norleria.ui.fragments.status.tools.info

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.status.tools.info.InfoDetailViewModel
import com.norleria.business.screens.status.tools.info.InfoDetailScreen
import com.norleria.commons.dpToPxF
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.scroll.ImNestedScrollView
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoDetailFragment : AbsFragment<InfoDetailScreen, InfoDetailViewModel>(){

    override val vm: InfoDetailViewModel by viewModel()

    override val layout: Int
        get() = R.layout.fragment_info_detail

    private val dp20 = dpToPxF(20f)

    override fun onStart() {
        super.onStart()
        toolbar = view?.findViewById(R.id.tb_info_detail)
        // Every scroll event recomputes the toolbar title alpha, and this listener is set again on
        // each onStart, replacing the previous one.
        view?.findViewById<ImNestedScrollView>(R.id.sv_info_detail)!!.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            updateToolbarAlpha(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        vm.infoTextChanged = { category, text ->
            view?.findViewById<AppCompatTextView>(R.id.tv_info_detail_category)!!.text =
                category.categoryName
            // The same title goes into both the large heading and the toolbar title, so the text
            // faded in by updateToolbarAlpha matches the heading.
            view?.findViewById<AppCompatTextView>(R.id.tv_info_detail_title)!!.text =
                text.title
            view?.findViewById<AppCompatTextView>(R.id.tv_info_detail_toolbar_title)!!.text =
                text.title
            view?.findViewById<AppCompatTextView>(R.id.tv_info_detail_body)!!.text =
                text.content
        }
        vm.spaceNameChanged = {
            // iv_ads is searched inside the included i_info_ad container rather than the whole
            // fragment view.
            view?.findViewById<View>(R.id.i_info_ad)!!
                .findViewById<AdImageView>(R.id.iv_ads)
                .loadSpaceName(it)
            view?.findViewById<View>(R.id.i_info_ad)!!
                .findViewById<AdImageView>(R.id.iv_ads)
                .clickAction = vm::ad
        }

    }

    // Fades the toolbar title in as the body text scrolls up towards the toolbar.
    private fun updateToolbarAlpha(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val saveViewTop = view?.findViewById<AppCompatTextView>(R.id.tv_info_detail_body)!!.top
        (scrollY / (saveViewTop - view?.findViewById<Toolbar>(R.id.tb_info_detail)!!.height - dp20)).let {
            view?.findViewById<AppCompatTextView>(R.id.tv_info_detail_toolbar_title)!!.alpha =
                it.coerceIn(0f,1f)
            return
        }
    }
}
