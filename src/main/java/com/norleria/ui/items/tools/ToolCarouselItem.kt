/*
 * Shows a titled horizontal list of suggested tools. bind sets the title, then installs a
 * SuggestionsAdapter built from the tools, the native logic provider and the action callback. A
 * scroll listener walks the layout manager's attached children and asks each child's trackable
 * view to check its visibility against the list.
 */
package com.norleria.ui.items.tools

import androidx.recyclerview.widget.LinearLayoutManager
import com.norleria.carosello.findTrackableView
import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.models.domain.tools.ToolCarouselElement
import com.norleria.models.enums.Tool
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.SuggestionsAdapter
import com.norleria.ui.databinding.ItemToolsCarouselBinding
import com.norleria.ui.items.Item

class ToolCarouselItem(
    private val nativeLogicProvider: NativeLogicProvider,
    toolCarouselElement: ToolCarouselElement,
    val action: (Tool) -> Unit
) : Item<ToolCarouselElement>(toolCarouselElement, R.layout.item_tools_carousel) {

    override fun bind() {
        // With no title, nothing is bound at all, not even the list.
        val title = it?.title ?: return
        // Missing tools give the adapter an empty list.
        val suggestions = it?.tools ?: emptyList()
        val binding = ItemToolsCarouselBinding.bind(itemView)
        binding.tvToolsSuggested.text = title

        bind(suggestions, binding)
    }

    override fun sameAs(other: Item<ToolCarouselElement>): Boolean = false

    private fun bind(suggestions: List<Tool>, binding: ItemToolsCarouselBinding) {
        // Every bind installs a new adapter and listener, replacing the earlier ones.
        binding.rvToolsSuggested.adapter = SuggestionsAdapter(
            binding.rvToolsSuggested,
            nativeLogicProvider,
            suggestions,
            action
        )
        // On every scroll, re-check the tracking visibility of each attached child
        binding.rvToolsSuggested.setOnScrollChangeListener { _, _, _, _, _ ->
            val layoutManager = binding.rvToolsSuggested.layoutManager as LinearLayoutManager
            var firstVisibleItem = 0
            val lastVisibleItem = layoutManager.childCount

            // Indexes run from zero through childCount inclusive, and any index that gives no
            // child is skipped by the null check.
            while (firstVisibleItem <= lastVisibleItem) {
                layoutManager.getChildAt(firstVisibleItem)?.let {
                    it.findTrackableView()?.checkVisibilityFor(binding.rvToolsSuggested, it)
                }

                firstVisibleItem += 1
            }
        }
    }
}
