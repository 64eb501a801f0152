/*
 * Shows contraction history as a read-only list of day headers and contraction rows, each
 * contraction row with a time and duration. getItemViewType gives 0 for a header entry and 1
 * otherwise, and onCreateViewHolder inflates the matching layout. onBindViewHolder then casts each
 * entry to the subtype its holder binds, so the type mapping and the casts must agree. No actions
 * are taken, so rows have no delete control.
 */
package com.norleria.ui.adapters.pregnancy.tools.contractions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.commons.formatMinutes
import com.norleria.models.domain.pregnancy.ContractionHistory
import com.norleria.models.domain.pregnancy.ContractionHistoryElement
import com.norleria.models.domain.pregnancy.ContractionHistoryHeaderElement
import com.norleria.ui.R
import org.threeten.bp.format.DateTimeFormatter

class ContractionsHistoryAdapter(private val items: List<ContractionHistory>) : RecyclerView.Adapter<ContractionsHistoryAdapter.ViewHolder>() {

    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class HeaderVH(itemView: View) : ViewHolder(itemView) {

        fun bind(element: ContractionHistoryHeaderElement) {
            // Full month name with its first letter upper-cased.
            val monthName = element.date.format(DateTimeFormatter.ofPattern("MMMM")).capitalize()

            // The semicolon is a literal in the pattern that is then swapped for the month name.
            // For example, day 5 formats as "05 ; " plus the year, and the swap gives "05 March "
            // plus the four-digit year.
            val date = element.date.format(DateTimeFormatter.ofPattern("dd ; yyyy")).replace(";", monthName)

            itemView.findViewById<AppCompatTextView>(R.id.tv_contraction_day).text = date
        }
    }

    inner class ContractionVH(itemView: View) : ViewHolder(itemView) {

        fun bind(element: ContractionHistoryElement) {

            itemView.findViewById<AppCompatTextView>(R.id.tv_contraction_time).text =
                element.time.format(DateTimeFormatter.ofPattern("HH:mm"))
            itemView.findViewById<AppCompatTextView>(R.id.tv_contraction_duration_value).text =
                element.duration.formatMinutes()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Type 0 marks a header row; every other type gets a contraction row.
        return if (viewType == 0)
            HeaderVH(LayoutInflater.from(parent.context).inflate(R.layout.item_contraction_day, parent, false))
        else ContractionVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_contraction, parent, false)
            )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = items[position]
        // The casts rely on getItemViewType having classified this same entry.
        if (holder is HeaderVH) holder.bind(element as ContractionHistoryHeaderElement)
        else if (holder is ContractionVH) holder.bind(element as ContractionHistoryElement)
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ContractionHistoryHeaderElement) 0 else 1
    }
}
