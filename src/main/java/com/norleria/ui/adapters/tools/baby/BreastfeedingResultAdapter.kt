/*
 * Shows breastfeeding entries as history rows by filling the hooks of InstrumentResultsAdapter:
 * getItemLayout names the row layout, getItemViewHolder wraps each row view in ItemViewHolder, and
 * bindItemViewHolder writes one Breastfeeding item into it. Header dates are turned off and every
 * group sum is empty.
 */
package com.norleria.ui.adapters.tools.baby

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norleria.business.format
import com.norleria.business.toSeconds
import com.norleria.imamma.tools.models.business.Breastfeeding
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.ui.R
import com.norleria.ui.getDurationComponents
import com.norleria.ui.instruments.Instrument

import java.util.Date

import org.koin.core.component.KoinComponent

@SuppressLint("SimpleDateFormat")
class BreastfeedingResultAdapter(context: Context, instrument: Instrument) :
    InstrumentResultsAdapter<Breastfeeding, Date>(
        context = context,
        instrument = instrument,
        sum = false
    ),
    KoinComponent {

    override fun getItemLayout(): Int = R.layout.row_history_item_breastfeeding

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    /**
     * The holder must come from getItemViewHolder, or the cast below fails; any breast value other
     * than Left is shown with the R label.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Breastfeeding) {

        // Duration
        val durationAmounts = item.duration.toSeconds().getDurationComponents()
        // Suffixes are indexed in step with durationAmounts, so index 0 pairs with the hours
        // suffix, 1 with minutes and 2 with seconds.
        val typeNames = arrayOf(
            context.getString(R.string.General_HrsDefinition),
            context.getString(R.string.General_MinDefinition),
            context.getString(R.string.General_SecDefinition)
        )
        val timeComponents = ArrayList<String>()
        // Zero parts are skipped and fractions are cut by toInt: parts 0, 5 and 30 give only the
        // minute and second strings, joined later by a space, and a zero duration leaves the list
        // empty and the amount text blank.
        for (c in 0..2) {
            if (durationAmounts[c].toInt() != 0) {
                timeComponents.add(durationAmounts[c].toInt().toString() + typeNames[c])
            }
        }

        // View holder
        val viewHolder = holder as ItemViewHolder

        // Breast
        viewHolder.breastTextView.text = context.getString(
            if (item.breast == BreastType.Left) R.string.General_L else R.string.General_R
        )

        // Time
        viewHolder.timeTextView.text = item.startDateTime.format("HH:mm")

        // Amount
        viewHolder.amountTextView.text = timeComponents.joinToString(" ")

        // Notes
        viewHolder.notesImageView.visibility = if (item.notes.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Always empty, so groups in this list carry no total.
     */
    override fun getSumForGroup(group: Date): String =
        ""

    /**
     * Looks up the four row views once per holder, so binding does not search the view tree again.
     */
    internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val breastTextView: TextView = itemView.findViewById(R.id.chip_textview)
        val timeTextView: TextView = itemView.findViewById(R.id.value_textview)
        val amountTextView: TextView = itemView.findViewById(R.id.amount_textview)
        val notesImageView: ImageView = itemView.findViewById(R.id.notes_imageview)
    }
}
