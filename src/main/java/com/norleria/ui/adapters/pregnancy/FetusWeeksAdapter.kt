/*
 * Shows a list of (week, label) pairs as clickable text rows in a RecyclerView and passes the
 * tapped week number to FetusWeeksActions. onBindViewHolder splits each pair into its Int and
 * String, and the holder sets the text plus a click listener that captures that week.
 */
package com.norleria.ui.adapters.pregnancy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.norleria.business.actions.pregnancy.FetusWeeksActions
import com.norleria.ui.R

class FetusWeeksAdapter(
    private val items: List<Pair<Int, String>>,
    private val actions: FetusWeeksActions
) : RecyclerView.Adapter<FetusWeeksAdapter.WeekViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
        return WeekViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fetus_week, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        items[position].apply {
            holder.bind(first, second)
        }
    }

    inner class WeekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root of the inflated item layout must itself be an AppCompatTextView, or the cast
         * throws. The listener is replaced on every bind, so a recycled row reports its current
         * week.
         */
        fun bind(week: Int, text: String) {
            (itemView as AppCompatTextView).setText(text)

            itemView.setOnClickListener {
                actions.fetusWeek(week)
            }
        }
    }
}
