/*
 * Drives the hydration tracker screen. On start it wires the toolbar, an ad slot, the info dialogs
 * and the drink and view-all buttons to the view model. It then registers four callbacks through
 * which the view model pushes history items, the glass count, the amount drunk and the amount
 * remaining. Each callback moves to the UI thread before it touches views, and the glass callback
 * animates the progress bar toward a value scaled from the view model's maximum quantity.
 */
package com.norleria.ui.fragments.pregnancy.tools.hydration

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.tools.hydration.HydrationViewModel
import com.norleria.business.screens.pregnancy.tools.hydration.HydrationScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.hydration.HydrationHistoryAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.animation.ProgressBarAnimation
import com.norleria.ui.views.empty.EmptyView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HydrationFragment : AbsFragment<HydrationScreen, HydrationViewModel>() {
    companion object {
        /**
         * Length in milliseconds of each progress bar animation.
         */
        const val PROGRESS_ANIMATION_DURATION = 200L
    }

    override val vm: HydrationViewModel by lazy { getViewModel<HydrationViewModel>() }
    override val layout: Int = R.layout.fragment_hydration

    override fun onStart() {
        super.onStart()

        toolbar = requireView().findViewById<Toolbar>(R.id.tb_hydration)

        // The ad view sits inside an included layout, so it is found through the include container
        // first.
        requireView().findViewById<View>(R.id.i_ads).findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName)
        requireView().findViewById<View>(R.id.i_ads).findViewById<AdImageView>(R.id.iv_ads).clickAction = vm::ad

        requireView().findViewById<AppCompatImageView>(R.id.iv_info).setOnClickListener {
            ImDialogs.info(context, R.string.im_hydration_info_title, R.string.im_hydration_info_description)
        }
        // The empty state's action opens the same info dialog as the info icon.
        requireView().findViewById<EmptyView>(R.id.ev_hydration).action = {
            ImDialogs.info(context, R.string.im_hydration_info_title, R.string.im_hydration_info_description)
        }
        requireView().findViewById<AppCompatButton>(R.id.bt_hydration).setOnClickListener {
            vm.drink()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_hydration_view_all).setOnClickListener {
            vm.viewAll()
        }

        vm.hydrationHistory = { items ->
            activity?.runOnUiThread {
                view?.findViewById<EmptyView>(R.id.ev_hydration)?.update(items.isEmpty())
                // The view-all link is hidden while the history is empty.
                if (items.isEmpty()) view?.findViewById<AppCompatTextView>(R.id.tv_hydration_view_all)?.visibility = View.GONE
                else view?.findViewById<AppCompatTextView>(R.id.tv_hydration_view_all)?.visibility = View.VISIBLE

                view?.findViewById<RecyclerView>(R.id.rv_hydration_history)?.adapter = HydrationHistoryAdapter(
                    items = items,
                    unitMl = vm.unitMl,
                    maxGlasses = vm.maxQuantity
                )
            }
        }
        vm.glassesChanged = { glasses ->
            activity?.runOnUiThread {
                view?.findViewById<AppCompatTextView>(R.id.tv_hydration_glasses)?.text =
                    resources.getString(R.string.im_hydration_glasses_count, glasses, vm.maxQuantity)

                val progressBar = view?.findViewById<ProgressBar>(R.id.pb_hydration) ?: return@runOnUiThread

                // Animating from the bar's current progress keeps successive updates continuous
                // instead of restarting from zero.
                val current = progressBar.progress.toFloat()
                // The target scales glasses to the bar's range: with max 100, maxQuantity 10 and 4
                // glasses, the target is 40.
                val new = (progressBar.max.toFloat() / vm.maxQuantity) * glasses.toFloat()

                val anim = ProgressBarAnimation(progressBar, current, new)
                anim.duration = PROGRESS_ANIMATION_DURATION

                progressBar.startAnimation(anim)
            }
        }
        vm.drankQuantityMl = { quantity ->
            activity?.runOnUiThread {
                view?.findViewById<AppCompatTextView>(R.id.tv_hydration_drank_quantity)?.text =
                    resources.getString(R.string.im_hydration_quantity_ml, quantity)
            }
        }
        // The remaining and drunk amounts use the same string format and differ only in the text
        // view they fill.
        vm.remainingQuantityMl = { quantity ->
            activity?.runOnUiThread {
                view?.findViewById<AppCompatTextView>(R.id.tv_hydration_remaining_quantity)?.text =
                    resources.getString(R.string.im_hydration_quantity_ml, quantity)
            }
        }
    }
}
