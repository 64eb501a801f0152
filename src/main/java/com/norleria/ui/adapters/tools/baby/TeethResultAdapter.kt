/*
 * Binds tooth entries to history rows grouped under ToothArchType headers and reports how many
 * teeth each arch holds. The base adapter's data list mixes ToothArchType headers with the Tooth
 * items that follow them. isGroup tells headers from items by type, getGroupText labels a header,
 * and getSumForGroup counts the Tooth items between a header and the next one.
 */
package com.norleria.ui.adapters.tools.baby

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norleria.business.format
import com.norleria.imamma.tools.models.business.Tooth
import com.norleria.imamma.tools.models.business.enums.ToothArchType
import com.norleria.ui.R
import com.norleria.ui.getToothName
import com.norleria.ui.instruments.Instrument

class TeethResultAdapter(context: Context, instrument: Instrument) : InstrumentResultsAdapter<Tooth, ToothArchType>(context, instrument, sum = true) {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateTextView : TextView = view.findViewById(R.id.date_textview)
        val valueTextView : TextView = view.findViewById(R.id.value_textview)
        val notesImageView : ImageView = view.findViewById(R.id.notes_imageview)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Tooth) {
        val row = holder as ItemViewHolder
        row.dateTextView.text = item.dateTime.format("dd MMM yyyy")
        row.notesImageView.visibility = if(item.notes.isEmpty()) View.GONE else View.VISIBLE
        row.valueTextView.text = item.position.getToothName(context)
        // Color and compound drawables are set on every bind, so a reused view always shows the
        // default color and no drawables, whatever it showed before.
        row.valueTextView.setTextColor(context.getColor(R.color.defaultTextColor))
        row.valueTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun getItemLayout(): Int {
        return R.layout.row_history_item_teeth
    }

    /**
     * Counts Tooth items from the header equal to group up to the next ToothArchType; null data or
     * a header not found returns "0".
     */
    override fun getSumForGroup(group: ToothArchType): String {
        var isPermitedValue = false
        var teethCounter = 0

        for(item in data ?: listOf()) {
            // A repeated equal header would start counting again, adding that run to the same
            // total.
            if(!isPermitedValue && item == group) {
                isPermitedValue = true
                continue
            }

            if(isPermitedValue && item is ToothArchType) {
                isPermitedValue = false
                continue
            }

            if(isPermitedValue && item is Tooth) {
                teethCounter += 1
            }
        }

        return teethCounter.toString()
    }

    override fun getGroupText(item: ToothArchType): String {
        // Every arch type other than SuperiorArch gets the lower-arch label.
        return if (item == ToothArchType.SuperiorArch) context.getString(R.string.Instrument_Teeth_UpperArch) else context.getString(R.string.Instrument_Teeth_LowerArch)
    }

    override fun isGroup(position: Int): Boolean {
        // Needs data to be set, since it is asserted non-null with !!, and position must be inside
        // its bounds.
        return data!![position] is ToothArchType
    }
}
