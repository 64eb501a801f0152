/*
 * Lists breast-pump sessions under LocalDateTime group headers, and each group shows its total
 * pumped amount. Each row shows which breast was pumped, the time, the amount and a notes marker.
 * The group sum works the same way as in the other baby tool adapters.
 */
package com.norleria.ui.adapters.tools.baby

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.format
import com.norleria.imamma.tools.models.business.Breastpump
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.ui.R
import com.norleria.ui.instruments.Instrument
import kotlinx.datetime.LocalDateTime

class BreastPumpResultAdapter(
	context: Context,
	instrument: Instrument
) : InstrumentResultsAdapter<Breastpump, LocalDateTime>(context, instrument, true) {

	override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Breastpump) {
		val viewHolder = holder as ItemViewHolder
		// Only Left gets the L label, and every other breast value, including any added later,
		// shows R.
		viewHolder.breastTextView.text = context.getString(
			when (item.breast) {
				BreastType.Left -> R.string.General_L
				else -> R.string.General_R
			})
		viewHolder.timeTextView.text = item.dateTime.format("HH:mm")
		viewHolder.amountTextView.text = context.getString(R.string.General_VarMillileters, item.amount)
		viewHolder.notesImageView.visibility = if (item.notes.isEmpty()) View.GONE else View.VISIBLE
	}

	override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)
	override fun getItemLayout(): Int = R.layout.row_history_item_breastpump
	/**
	 * Adds up the amounts of the sessions after the header equal to group, stopping at the next
	 * header. For example, sessions of 60 and 40 give "100 ml", and a null list gives "0 ml".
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
				} else if (isCurrentGroup && item is Breastpump) {
					sum += item.amount
				}
			}
		}

		return "$sum ml"
	}

	class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		/**
		 * The breast label is shown in the chip view of the row layout.
		 */
		val breastTextView: TextView = view.findViewById(R.id.chip_textview)
		val timeTextView: TextView = view.findViewById(R.id.value_textview)
		val amountTextView: TextView = view.findViewById(R.id.amount_textview)
		val notesImageView: ImageView = view.findViewById(R.id.notes_imageview)
	}

}
