/*
 * Shows a history of diaper records grouped under date-time headers, building on
 * InstrumentResultsAdapter for groups and rows. The base adapter's data is a flat list in which
 * each LocalDateTime header is followed by the Diaper entries of its group. getSumForGroup counts
 * those entries for one header. bindItemViewHolder fills each entry row with its time, type label,
 * type icon and a notes marker.
 */
package com.norleria.ui.adapters.tools.baby

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norleria.business.format
import com.norleria.business.resourceIcon
import com.norleria.business.resourceName
import com.norleria.imamma.tools.models.business.Diaper
import com.norleria.ui.R
import com.norleria.ui.instruments.Instrument

import kotlinx.datetime.LocalDateTime

class NappyResultAdapter(
        context: Context,
        instrument: Instrument
)
    : InstrumentResultsAdapter<Diaper, LocalDateTime>(context, instrument, true) {
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    override fun getItemLayout(): Int = R.layout.row_history_item_nappy

    // Counts the diapers listed after the given group header, up to the next header
    override fun getSumForGroup(group: LocalDateTime): String {
        // The scan covers the whole list on every call. With [h1, d, d, h2, d] and group h1 the
        // result is 2. A later header equal to group starts counting again, and null data gives
        // "0".
        var count = 0
        var inGroup = false
        data?.forEach {
            if (!inGroup && it == group) {
                inGroup = true
            } else if (inGroup && it is LocalDateTime) {
                inGroup = false
            } else if (inGroup && it is Diaper) {
                count++
            }
        }
        return count.toString()
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Diaper) {
        // The cast holds because getItemViewHolder always creates an ItemViewHolder.
        val viewHolder = holder as ItemViewHolder
        viewHolder.timeTextView.text = item.dateTime.format("HH:mm")
        viewHolder.typeTextView.text = context.getString(item.type.resourceName())
        viewHolder.iconImageView.setImageDrawable(ContextCompat.getDrawable(context, item.type.resourceIcon()))
        // The notes icon is hidden for an empty notes string and shown otherwise. It is set on
        // every bind, so recycled rows never keep a stale icon.
        viewHolder.notesImageView.visibility = if (item.notes.isEmpty()) View.GONE else View.VISIBLE
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconImageView: ImageView = view.findViewById(R.id.icon_imageview)
        val timeTextView: TextView = view.findViewById(R.id.value_textview)
        val typeTextView: TextView = view.findViewById(R.id.type_textview)
        val notesImageView: ImageView = view.findViewById(R.id.notes_imageview)
    }
}
