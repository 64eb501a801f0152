/*
 * Kick-counter screen that forwards user input to the view model through registerKick and ad.
 * Results come back through the todayKicks and kicksHistory callbacks, which show today's count
 * and the history list. Both callbacks use requireView, so they rely on the view existing when
 * called.
 */
package com.norleria.ui.fragments.pregnancy.tools.kicks

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.tools.kicks.KicksViewModel
import com.norleria.business.screens.pregnancy.tools.kicks.KicksScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.kicks.KicksHistoryAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.empty.EmptyView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class KicksFragment : AbsFragment<KicksScreen, KicksViewModel>() {
	
	override val vm by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<KicksViewModel>() }
	override val layout = R.layout.fragment_kicks
	
	override fun onStart() {
		super.onStart()
		toolbar = view?.findViewById<Toolbar>(R.id.tb_kicks)
		// The ad image sits inside the i_ads include, so it is found in two steps. It loads the
		// view model's space name and sends its clicks to ad.
		requireView().findViewById<View>(R.id.i_ads).findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName)
		requireView().findViewById<View>(R.id.i_ads).findViewById<AdImageView>(R.id.iv_ads).clickAction = vm::ad
		
		requireView().findViewById<AppCompatImageView>(R.id.iv_info)
			.setOnClickListener { ImDialogs.info(context, R.string.im_kicks_info_title, R.string.im_kicks_info_description) }
		
		// The empty view's action opens the same info dialog as the info icon.
		requireView().findViewById<EmptyView>(R.id.ev_kicks).action = {
			ImDialogs.info(context, R.string.im_kicks_info_title, R.string.im_kicks_info_description)
		}
		
		requireView().findViewById<AppCompatButton>(R.id.bt_kicks).setOnClickListener { vm.registerKick() }
		
		vm.todayKicks = { requireView().findViewById<AppCompatTextView>(R.id.tv_kicks_value).text = it.toString() }
		
		// An empty history shows the empty view, since it is passed update(true). Each call
		// replaces the adapter with a new one.
		vm.kicksHistory = {
			requireView().findViewById<EmptyView>(R.id.ev_kicks).update(it.isEmpty())
			requireView().findViewById<RecyclerView>(R.id.rv_kicks_history).adapter = KicksHistoryAdapter(it, vm)
		}
	}
}
