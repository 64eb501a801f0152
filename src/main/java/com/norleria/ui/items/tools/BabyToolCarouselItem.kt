/*
 * Renders a horizontal carousel of the current child's most recently used tools. bind reuses one
 * adapter and one start-aligned snap helper per item, and wires them to the recycler only on the
 * first bind. It then asks the tools repository for the last four tools and hides the carousel and
 * its title when that list is empty.
 */
package com.norleria.ui.items.tools

import android.view.View
import com.norleria.imamma.IMC
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.models.domain.tools.BabyToolCarouselElement
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.baby.InstrumentsCardAdapter
import com.norleria.ui.databinding.PartialLastInstrumentsLayoutBinding
import com.norleria.ui.items.Item
import com.norleria.ui.utils.StartLinearSnapHelper
import me.aartikov.alligator.Screen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BabyToolCarouselItem(
    toolCarouselElement: BabyToolCarouselElement,
    val action: (Screen) -> Unit
) : Item<BabyToolCarouselElement>(toolCarouselElement, R.layout.partial_last_instruments_layout),
    KoinComponent {

    private val appInteractorManager: AppInteractorManager by inject()
    private val imc: IMC by inject()

    /**
     * Created lazily on first bind and kept for this item's lifetime, so later binds only replace
     * its data.
     */
    private var adapter: InstrumentsCardAdapter? = null
    private val snapHelper = StartLinearSnapHelper()
    /**
     * Guards the one-time wiring of the adapter and snap helper to the recycler.
     */
    private var attached = false

    override fun sameAs(other: Item<BabyToolCarouselElement>): Boolean = false

    override fun bind() {
        PartialLastInstrumentsLayoutBinding.bind(
            itemView
        ).apply {
            if (adapter == null) adapter = InstrumentsCardAdapter(
                null,
                action,
                resources
            )
            if (!attached) {
                lastInstrumentsRecycler.adapter = adapter
                snapHelper.attachToRecyclerView(lastInstrumentsRecycler)
                attached = true
            }
            // With no current child, nothing is requested, and the previous data and visibility
            // stay as they were.
            appInteractorManager.currentChild()?.let { child ->
                imc.tools().genericToolsRepository()
                    .lastUsedN(child, 4) { lastUsedTools ->
                        adapter?.setData(lastUsedTools)
                        if (lastUsedTools.isEmpty()) {
                            lastInstrumentsLayout.visibility = View.GONE
                            titleTextview.visibility = View.GONE
                        } else {
                            lastInstrumentsLayout.visibility = View.VISIBLE
                            titleTextview.visibility = View.VISIBLE
                        }
                    }
            }
        }
    }
}
