/*
 * Shows blood pressure readings as read-only rows with date, min and max, using the
 * item_blood_pressure layout. It binds the same fields as the detail adapter but has no delete
 * control. RecyclerView inflates each row and then binds it from items by position.
 */
package com.norleria.ui.adapters.tools.bloodpressure

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.models.domain.bloodpressure.BloodPressure
import com.norleria.ui.R
import org.threeten.bp.format.DateTimeFormatter

class BloodPressureHistoryAdapter(
        val items: List<BloodPressure>) : RecyclerView.Adapter<BloodPressureHistoryAdapter.BloodPressureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BloodPressureViewHolder {
        return BloodPressureViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_blood_pressure, parent, false))
    }

    /**
     * An empty list yields zero rows.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BloodPressureViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class BloodPressureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: BloodPressure) {
            // The date is shown as a two-digit day, a month abbreviation in the default locale and
            // a four-digit year.
            itemView.findViewById<AppCompatTextView>(R.id.tv_blood_pressure_date).text = item.date.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
            // The values are written with string templates, so min and max appear exactly as their
            // toString renders them.
            itemView.findViewById<AppCompatTextView>(R.id.tv_blood_pressure_min_value).text = "${item.min}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_blood_pressure_max_value).text = "${item.max}"
        }
    }
}
