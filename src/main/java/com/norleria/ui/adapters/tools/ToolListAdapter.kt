/*
 * Shows a fixed list of tools, each with an icon and name from ToolsV2Resources. A highlighted
 * touch anywhere on the row passes that row's tool to the caller's action. Unlike the suggestions
 * list, it does no tracking and needs no container or position.
 */
package com.norleria.ui.adapters.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norleria.models.enums.Tool
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemListToolBinding
import com.norleria.ui.resources.tools.ToolsV2Resources
import com.norleria.ui.utils.animation.HighlightTouchAnimation
import org.koin.core.component.KoinComponent

class ToolListAdapter(
    val tools: List<Tool>,
    val action: (Tool) -> Unit = {}
) : RecyclerView.Adapter<ToolListAdapter.ToolsViewHolder>(), KoinComponent {

    inner class ToolsViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Rebinding a recycled row replaces its icon, name and touch handler, so a touch always
         * reports the tool most recently bound.
         */
        fun bind(tool: Tool) {
            val resources = ToolsV2Resources.fromType(tool)
            val binding = ItemListToolBinding.bind(itemView)

            binding.ivIcon.setImageResource(resources.iconRes)
            binding.tvName.setText(resources.nameRes)

            // The touch target is the whole itemView rather than a single child view, so the
            // entire row reacts.
            HighlightTouchAnimation(itemView) {
                action(tool)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_list_tool, parent, false
        )
        return ToolsViewHolder(view)
    }

    // The count comes from the list passed in, so the caller must supply a new adapter for any
    // change to show.
    override fun getItemCount(): Int = tools.size

    override fun onBindViewHolder(holder: ToolsViewHolder, position: Int) {
        holder.bind(tools[position])
    }
}
