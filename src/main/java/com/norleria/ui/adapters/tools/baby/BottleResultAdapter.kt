/*
 * Lists bottle feeds under LocalDateTime group headers, and each group shows the total
 * millilitres. Rows show the time and the formatted amount, and the group sum is worked out from
 * the shared flat data list.
 */
package com.norleria.ui.adapters.tools.baby

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.format
import com.norleria.imamma.tools.models.business.Biberon
import com.norleria.ui.R
import com.norleria.ui.instruments.Instrument
import kotlinx.datetime.LocalDateTime

class BottleResultAdapter(
	context: Context,
	instrument: Instrument
) : InstrumentResultsAdapter<Biberon, LocalDateTime>(context, instrument, true) {

	override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Biberon) {
		holder as ItemViewHolder
		holder.startTextView.text = item.dateTime.format("HH:mm")
		// The amount is formatted through a string resource that takes the millilitre value as its
		// argument.
		holder.endTextView.text = context.getString(R.string.General_VarMillileters, item.amount)
		holder.notesImageView.visibility = if (item.notes.isEmpty()) View.GONE else View.VISIBLE
	}

	override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

	override fun getItemLayout(): Int = R.layout.row_history_item_bottle

	/**
	 * Adds up the amounts of the feeds between the matching header and the next header. For
	 * example, feeds of 120 and 90 under the header give "210 ml", and a missing group or a null
	 * list gives "0 ml".
	 */
	override fun getSumForGroup(group: LocalDateTime): String {
		var sum: Long = 0
		var isCurrentGroup = false
		if (data != null) {
			for (item in data!!) {
				if (!isCurrentGroup && item == group) {
					isCurrentGroup = true
				} else if (isCurrentGroup && item is LocalDateTime) {
					isCurrentGroup = false
				} else if (isCurrentGroup && item is Biberon) {
					sum += item.amount
				}
			}
		}

		return "${sum} ml"
	}

	class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val startTextView: TextView = view.findViewById(R.id.value_textview)
		val endTextView: TextView = view.findViewById(R.id.end_textview)
		val notesImageView: ImageView = view.findViewById(R.id.notes_imageview)
	}
}
