/*
 * Shows a list of blood pressure readings, one row per reading with its date, min and max values
 * and a delete icon. RecyclerView inflates a row in onCreateViewHolder and then fills it in
 * onBindViewHolder from items by position. Tapping the icon passes that row's reading to
 * actions.remove. The list is fixed at construction, and the adapter itself never notifies the
 * RecyclerView of changes.
 */
package com.norleria.ui.adapters.tools.bloodpressure

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.tools.bloodpressure.BloodPressureHistoryActions
import com.norleria.models.domain.bloodpressure.BloodPressure
import com.norleria.ui.R
import org.threeten.bp.format.DateTimeFormatter

class BloodPressureDetailAdapter(
        val items: List<BloodPressure>,
        val actions: BloodPressureHistoryActions) : RecyclerView.Adapter<BloodPressureDetailAdapter.BloodPressureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BloodPressureViewHolder {
        return BloodPressureViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_blood_pressure_detail, parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BloodPressureViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class BloodPressureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: BloodPressure) {
            // Pattern "dd MMM yyyy" gives a two-digit day, a month abbreviation in the default
            // locale and a four-digit year. A new formatter is built on every bind.
            itemView.findViewById<AppCompatTextView>(R.id.tv_blood_pressure_detail_date).text = item.date.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
            itemView.findViewById<AppCompatTextView>(R.id.tv_blood_pressure_detail_min_value).text = "${item.min}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_blood_pressure_detail_max_value).text = "${item.max}"
            // The listener is set again on every bind, so a recycled row removes the reading it
            // shows now rather than the one it showed earlier.
            itemView.findViewById<AppCompatImageView>(R.id.iv_blood_pressure_detail_delete).setOnClickListener {
                actions.remove(item)
            }
        }
    }
}
