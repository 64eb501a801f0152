/*
 * Shows the birth-class module list inside a scroll view and drives a progress bar from the scroll
 * position. When the view model reports modules, the fragment rebinds the adapter. It then waits
 * for the next layout to record the top offset of each ModuleItem row. Finally it installs a
 * scroll listener that maps the scroll position onto those boundaries and turns the result into a
 * percentage of the list height.
 */
package com.norleria.ui.fragments.birthclass

import androidx.core.view.doOnNextLayout
import com.norleria.business.logic.birthclass.BirthClassViewModel
import com.norleria.business.screens.birthclass.BirthClassScreen
import com.norleria.models.domain.birthclass.ModuleItem
import com.norleria.ui.R
import com.norleria.ui.adapters.birthclass.ModulesAdapter
import com.norleria.ui.fragments.AbsFragment
import kotlinx.android.synthetic.main.fragment_birth_class.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

class BirthClassFragment : AbsFragment<BirthClassScreen, BirthClassViewModel>() {

    override val vm: BirthClassViewModel by viewModel()
    override val layout = R.layout.fragment_birth_class

    override fun onStart() {
        super.onStart()

        toolbar = tb_birth_class

        // Runs on every module change, replacing both the adapter and the scroll listener each
        // time.
        vm.modulesChanged = { modules ->
            rv_birth_class?.run {
                adapter = ModulesAdapter(modules, vm)
            }
            rv_birth_class?.doOnNextLayout {
                val recyclerHeight = rv_birth_class.height.toFloat()
                val boundaries = mutableListOf<Float>()

                modules.mapIndexedNotNull { index, mi -> if (mi is ModuleItem) index else null }
                    .forEach {
                        // A row with no attached child at that index counts as a top of 0.
                        boundaries.add((rv_birth_class?.layoutManager?.getChildAt(it)?.top ?: 0).toFloat())
                    }
                boundaries.sort()
                sv_birth_class?.setOnScrollChangeListener { _, _, y, _, _ ->
                    val yOnList = y - iv_birth_class.height

                    // Last module boundary that the scroll position falls on or after
                    var boundKey = 0F
                    boundaries.forEachIndexed { index, bound ->
                        val next = boundaries.getOrNull(index + 1)
                        if (next != null) {
                            if (bound <= yOnList && yOnList <= next) boundKey = bound
                        } else if (yOnList >= boundaries.last()) {
                            boundKey = boundaries.last()
                        }
                    }

                    // Needs at least two boundaries, or this lookup throws.
                    val offset = boundaries[1]
                    var absProgress = ((boundKey + offset) / recyclerHeight) * 100F
                    // Values above 99 snap to 100 so the bar can fill completely. For example,
                    // boundKey 820 plus offset 175 over a height of 1000 gives 99.5, which becomes
                    // 100.
                    if (absProgress.let { it > 99 }) absProgress = 100F
                    setProgress(absProgress.roundToInt())
                }
            }
            if (rv_birth_class?.alpha == 0F)
                rv_birth_class?.animate()?.alpha(1F)
                        ?.setStartDelay(500L)?.setDuration(250L)?.start()
        }
    }

    fun setProgress(progress: Int) {
        // On API 24 and later the change is animated; older versions set the progress directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            pb_birth_class?.setProgress(progress, true)
        else
            pb_birth_class?.progress = progress
    }
}
