/*
 * Lists baths grouped under LocalDateTime headers, and each group shows how many baths it holds.
 * The shared instrument results adapter supplies the layout, the row holder and the flat data list
 * of headers and items, and this class fills in the bath rows and the group count.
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
import com.norleria.imamma.tools.models.business.Bath
import com.norleria.ui.R
import com.norleria.ui.instruments.Instrument
import kotlinx.datetime.LocalDateTime

class BathResultAdapter(
	context: Context,
	instrument: Instrument
) : InstrumentResultsAdapter<Bath, LocalDateTime>(context, instrument, true) {

	override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Bath) {
		holder as ItemViewHolder
		holder.timeTextView.text = item.dateTime.format("HH:mm")
		holder.typeTextView.text = context.getString(item.type.resourceName())
		holder.iconImageView.setImageDrawable(ContextCompat.getDrawable(context, item.type.resourceIcon()))
		// The notes icon takes up no space when the bath has no notes.
		holder.notesImageView.visibility = if (item.notes.isEmpty()) View.GONE else View.VISIBLE
	}

	override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

	override fun getItemLayout(): Int = R.layout.row_history_item_bath

	/**
	 * Walks the flat list, starts counting after the header equal to group and stops at the next
	 * header. For example, [h1, bath, bath, h2, bath] gives "2" for h1. A null list, or a group
	 * that is not in the list, gives "0".
	 */
	override fun getSumForGroup(group: LocalDateTime): String {
		var sum = 0
		var isCurrentGroup = false
		if (data != null) {
			for (item in data!!) {
				// Headers are matched by equality, so two headers with the same date and time are
				// treated as the same group.
				if (!isCurrentGroup && item == group) {
					isCurrentGroup = true
				} else if (isCurrentGroup && item is LocalDateTime) {
					isCurrentGroup = false
				} else if (isCurrentGroup && item is Bath) {
					sum++
				}
			}
		}

		return sum.toString()
	}

	class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val iconImageView: ImageView = view.findViewById(R.id.icon_imageview)
		val timeTextView: TextView = view.findViewById(R.id.value_textview)
		val typeTextView: TextView = view.findViewById(R.id.type_textview)
		val notesImageView: ImageView = view.findViewById(R.id.notes_imageview)
	}
}
