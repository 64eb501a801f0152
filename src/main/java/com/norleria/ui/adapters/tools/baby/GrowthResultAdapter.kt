/*
 * Shows height and weight entries under sticky month-and-year headers. For each row
 * bindItemViewHolder prints the measured amount. When getNextDataValue returns an entry of the
 * same class, it also shows the difference with an up, down or equal arrow. Other BaseTool types
 * only get the notes icon, and groups carry no sum.
 */
package com.norleria.ui.adapters.tools.baby

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.ui.R
import com.norleria.ui.gone
import com.norleria.ui.instruments.Instrument
import com.norleria.ui.visible

import java.text.DecimalFormat

import kotlinx.datetime.LocalDateTime

class GrowthResultAdapter(context: Context, instrument: Instrument) :
    InstrumentResultsAdapter<BaseTool, LocalDateTime>(
        context = context,
        instrument = instrument,
        sum = false,
        isMultiple = true
    ) {

    override fun getItemLayout(): Int = R.layout.row_history_item_growth

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    /**
     * The holder must come from getItemViewHolder, or the cast below fails.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: BaseTool) {

        // View holder
        val viewHolder = holder as ItemViewHolder

        if (item is Height) {
            // The as? cast gives null both when there is no next entry and when it is of another
            // type, such as a Weight, and that hides the change views.
            val prevHeight = getNextDataValue(item) as? Height
            if (prevHeight != null) {
                val growth = item.amount - prevHeight.amount
                // One optional decimal: 62.5 minus 60.0 gives "2.5 cm", and no change gives "0
                // cm".
                val format = DecimalFormat("#.# cm").format(growth)
                viewHolder.typeTextView.text = format

                // Only an exact zero difference shows the equal arrow.
                val icon = when {
                    growth < 0.0f -> ContextCompat.getDrawable(context, R.drawable.ic_historyarrow_down)
                    growth > 0.0f -> ContextCompat.getDrawable(context, R.drawable.ic_historyarrow_up)
                    else -> ContextCompat.getDrawable(context, R.drawable.ic_historyarrow_equal)
                }
                viewHolder.iconImageView.setImageDrawable(icon)

                // Both branches set visibility explicitly because holders are reused for other
                // rows.
                viewHolder.typeTextView.visible()
                viewHolder.iconImageView.visible()
            } else {
                viewHolder.typeTextView.gone()
                viewHolder.iconImageView.gone()
            }
            // Value
            viewHolder.valueTextView.text = DecimalFormat("#.# cm").format(item.amount)
        } else if (item is Weight) {
            val prevHeight = getNextDataValue(item) as? Weight
            if (prevHeight != null) {
                val growth = item.amount - prevHeight.amount
                // At least one and at most two decimals: a change of 0.25 prints "0.25 kg", 0.1
                // prints "0.1 kg" and no change prints "0.0 kg".
                val format = DecimalFormat("0.0# kg").format(growth)
                viewHolder.typeTextView.text = format

                val icon = when {
                    growth < 0.0f -> ContextCompat.getDrawable(context, R.drawable.ic_historyarrow_down)
                    growth > 0.0f -> ContextCompat.getDrawable(context, R.drawable.ic_historyarrow_up)
                    else -> ContextCompat.getDrawable(context, R.drawable.ic_historyarrow_equal)
                }
                viewHolder.iconImageView.setImageDrawable(icon)

                viewHolder.typeTextView.visible()
                viewHolder.iconImageView.visible()
            } else {
                viewHolder.typeTextView.gone()
                viewHolder.iconImageView.gone()
            }
            // Value
            viewHolder.valueTextView.text = DecimalFormat("0.0# kg").format(item.amount)
        }

        // Notes
        viewHolder.notesImageView.visibility = if (item.notes?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    /**
     * Headers show the full month name and four-digit year.
     */
    override fun getHeaderDateFormat(): String = "MMMM yyyy"

    /**
     * Always empty; growth groups have no total.
     */
    override fun getSumForGroup(group: LocalDateTime): String {
        return ""
    }

    /**
     * Holds the row's views so each lookup runs once per holder.
     */
    internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconImageView: ImageView = itemView.findViewById(R.id.icon_imageview)
        val valueTextView: TextView = itemView.findViewById(R.id.value_textview)
        val typeTextView: TextView = itemView.findViewById(R.id.type_textview)
        val notesImageView: ImageView = itemView.findViewById(R.id.notes_imageview)
    }
}
