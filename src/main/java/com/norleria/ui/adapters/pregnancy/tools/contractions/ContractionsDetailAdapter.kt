/*
 * Renders a flat list of contraction history entries as two row kinds: day headers, and single
 * contractions that have a delete control. getItemViewType maps each entry to 0 for a header and 1
 * otherwise. onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the
 * entry to the subtype its holder binds, so these two mappings must stay aligned. A delete tap
 * goes straight to the supplied actions with the tapped contraction; the adapter never changes its
 * own items.
 */
package com.norleria.ui.adapters.pregnancy.tools.contractions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.pregnancy.tools.contractions.ContractionsDetailActions
import com.norleria.commons.formatMinutes
import com.norleria.models.domain.pregnancy.ContractionHistory
import com.norleria.models.domain.pregnancy.ContractionHistoryElement
import com.norleria.models.domain.pregnancy.ContractionHistoryHeaderElement
import com.norleria.ui.R
import org.threeten.bp.format.DateTimeFormatter

class ContractionsDetailAdapter(
    private val items: List<ContractionHistory>, val actions: ContractionsDetailActions
) : RecyclerView.Adapter<ContractionsDetailAdapter.ViewHolder>() {

    /**
     * Common base so onCreateViewHolder can return either row kind; it adds no behaviour of its
     * own.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class HeaderVH(itemView: View) : ViewHolder(itemView) {

        fun bind(element: ContractionHistoryHeaderElement) {
            // Shows the day as a two-digit day, short month and year, all upper-cased.
            itemView.findViewById<AppCompatTextView>(R.id.tv_contraction_detail_day).text =
                element.date.format(DateTimeFormatter.ofPattern("dd MMM yyyy")).uppercase()
        }
    }

    inner class ContractionVH(itemView: View) : ViewHolder(itemView) {

        fun bind(element: ContractionHistoryElement) {

            itemView.findViewById<AppCompatTextView>(R.id.tv_contraction_detail_date).text =
                element.time.format(DateTimeFormatter.ofPattern("HH:mm"))
            itemView.findViewById<AppCompatTextView>(R.id.tv_contraction_detail_duration_value).text =
                element.duration.formatMinutes()

            // The listener is replaced on every bind, so a recycled row always deletes the
            // contraction it is currently showing.
            itemView.findViewById<AppCompatImageView>(R.id.iv_contraction_detail_delete)
                .setOnClickListener { actions.deleteContraction(element.contraction) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 0 is the header type produced by getItemViewType; any other value gets a contraction
        // row.
        return if (viewType == 0)
            HeaderVH(LayoutInflater.from(parent.context).inflate(R.layout.item_contraction_detail_day, parent, false))
        else ContractionVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_contraction_detail, parent, false)
            )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = items[position]
        // The casts hold because the holder kind was chosen from this same entry's class, so every
        // entry must be one of the two subclasses.
        if (holder is HeaderVH) holder.bind(element as ContractionHistoryHeaderElement)
        else if (holder is ContractionVH) holder.bind(element as ContractionHistoryElement)
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ContractionHistoryHeaderElement) 0 else 1
    }
}
