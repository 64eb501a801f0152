/*
 * Displays a fixed list of tools, showing each one's image and name from ToolsV2Resources. Every
 * bind registers the item with nativeLogicProvider, passing the adapter position, the shared
 * container, the item's tracking view and the tool's tracking event. A long touch on the item's
 * card fires the tracking view's click and then the caller's action for that tool.
 */
package com.norleria.ui.adapters.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.nativeTrackingEvent
import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.models.enums.Tool
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemToolsCarouselElementBinding
import com.norleria.ui.resources.tools.ToolsV2Resources
import com.norleria.ui.utils.animation.LongTouchAnimation
import org.koin.core.component.KoinComponent

class SuggestionsAdapter(
    val container: View,
    val nativeLogicProvider: NativeLogicProvider,
    val tools: List<Tool>,
    val action: (Tool) -> Unit = {}
) : RecyclerView.Adapter<SuggestionsAdapter.ToolsViewHolder>(), KoinComponent {

    inner class ToolsViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Called on every bind, including when a recycled view gets a new position, so the image,
         * name, registration and touch handler are all set again for the current tool.
         */
        fun bind(position: Int, tool: Tool) {
            val resources = ToolsV2Resources.fromType(tool)
            val binding = ItemToolsCarouselElementBinding.bind(itemView)

            binding.ivToolsSuggestedElementImage.setImageResource(resources.imageRes)
            binding.tvToolsSuggestedElementName.setText(resources.nameRes)

            val trackingEvent = tool.nativeTrackingEvent()
            // The position passed here is the adapter position, so the tracking registration
            // changes when a view is recycled for another item.
            nativeLogicProvider.initFor(
                position,
                container,
                binding.ntToolsSuggestedElement,
                trackingEvent
            )

            LongTouchAnimation(binding.cvToolsSuggestedElement) {
                // The tracking click always runs before action(tool), and both run for each long
                // touch.
                binding.ntToolsSuggestedElement.click()
                action(tool)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_tools_carousel_element, parent, false
        )
        return ToolsViewHolder(view)
    }

    override fun getItemCount(): Int = tools.size

    override fun onBindViewHolder(holder: ToolsViewHolder, position: Int) {
        // Position stays within 0 until tools.size, because getItemCount reports that size.
        holder.bind(position,tools[position])
    }
}
