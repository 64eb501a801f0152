/*
 * Shows a kick group's date, kick count and entry list by handing the view model two callbacks in
 * onStart that write into the view. Both callbacks use requireView, so they must only be invoked
 * while the fragment's view exists.
 */
package com.norleria.ui.fragments.pregnancy.tools.kicks

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.logic.pregnancy.tools.kicks.KicksDetailViewModel
import com.norleria.business.screens.pregnancy.tools.kicks.KicksDetailScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.kicks.KicksDetailAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.threeten.bp.format.DateTimeFormatter

class KicksDetailFragment : AbsFragment<KicksDetailScreen, KicksDetailViewModel>() {
	
	/**
	 * Resolved through Koin on first access.
	 */
	override val vm by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<KicksDetailViewModel>() }
	override val layout = R.layout.fragment_kicks_detail
	
	override fun onStart() {
		super.onStart()
		toolbar = view?.findViewById<Toolbar>(R.id.tb_kicks_detail)
		requireView().findViewById<AppCompatImageView>(R.id.iv_info)
			.setOnClickListener { ImDialogs.info(context, R.string.im_kicks_info_title, R.string.im_kicks_info_description) }
		
		// The date is formatted as a two-digit day, an abbreviated month name and a four-digit
		// year, using the default locale.
		vm.kickGroup = {
			requireView().findViewById<AppCompatTextView>(R.id.iv_kicks_detail_date)
				.text = it.date.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
			
			requireView().findViewById<AppCompatTextView>(R.id.tv_kicks_detail_count)
				.text = it.kicks.toString()
		}
		
		// Every call builds a new adapter, so the whole list is replaced rather than updated.
		vm.kicks = {
			requireView().findViewById<RecyclerView>(R.id.rv_kicks_detail).adapter = KicksDetailAdapter(it, vm)
		}
	}
}
