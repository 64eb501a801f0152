/*
 * Shows a titled card listing tools. When any tools exist, bind sets the title and gives the list
 * a ToolListAdapter that reports taps through action. An empty list hides the row.
 */
package com.norleria.ui.items.tools

import android.view.View
import com.norleria.models.domain.tools.ToolListElement
import com.norleria.models.enums.Tool
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.ToolListAdapter
import com.norleria.ui.databinding.ItemToolsListCardBinding
import com.norleria.ui.items.Item

class ToolListItem(
    toolListElement: ToolListElement,
    val action: (Tool) -> Unit
) : Item<ToolListElement>(toolListElement, R.layout.item_tools_list_card) {

    override fun bind() {
        val tools = it?.tools ?: emptyList()
        // A missing title shows as an empty string.
        val title = it?.title ?: ""

        // Visibility is set to GONE for an empty list and back to VISIBLE otherwise.
        if (tools.isEmpty()) {
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
            val binding = ItemToolsListCardBinding.bind(itemView)

            bind(title, tools, binding)
        }
    }

    override fun sameAs(other: Item<ToolListElement>): Boolean = false

    private fun bind(
        title: String,
        tools: List<Tool>,
        binding: ItemToolsListCardBinding
    ) {
        binding.tvToolsListCard.text = title
        binding.rvToolsListCard.adapter = ToolListAdapter(tools, action)
    }
}
