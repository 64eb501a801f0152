/*
 * Binds sleep entries to history rows of a RecyclerView and builds a total duration string for
 * each group. The base InstrumentResultsAdapter supplies the context, the shared data list and the
 * grouping; this class supplies the row layout, the view holder, the row binding and the group
 * total. In the data list, LocalDateTime markers are followed by their Sleep items, and
 * getSumForGroup walks that list.
 */
package com.norleria.ui.adapters.tools.baby

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norleria.business.format
import com.norleria.business.getSleepMode
import com.norleria.business.resourceIcon
import com.norleria.business.toSeconds
import com.norleria.imamma.tools.models.business.Sleep
import com.norleria.ui.R
import com.norleria.ui.getDurationComponents
import com.norleria.ui.instruments.Instrument

import kotlinx.datetime.LocalDateTime

import org.koin.core.component.KoinComponent

class SleepResultAdapter(context : Context, instrument : Instrument) : InstrumentResultsAdapter<Sleep, LocalDateTime>(context, instrument, sum = false), KoinComponent {

    /**
     * Looks the row's views up once, so binding a recycled row does not search the view tree
     * again.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconImageView: ImageView = view.findViewById(R.id.icon_imageview)
        val timeTextView : TextView = view.findViewById(R.id.value_textview)
        val amountTextView : TextView = view.findViewById(R.id.amount_textview)
        val notesImageView : ImageView = view.findViewById(R.id.notes_imageview)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Sleep) {
        // Components are read by the companion index constants, and each is paired with the label
        // at the same index.
        val sleepDuration = item.duration.toSeconds().getDurationComponents()
        val durationDefinitionData = arrayOf(
            context.getString(R.string.General_HrsDefinition),
            context.getString(R.string.General_MinDefinition),
            context.getString(R.string.General_SecDefinition)
        )

        var durationText = ArrayList<String>()
        // A zero component adds no text, so an all-zero duration leaves the list empty and the row
        // shows an empty string.
        for(i in HOURS..SECONDS) {
            if(sleepDuration[i] != 0) {
                durationText.add(sleepDuration[i].toString() + durationDefinitionData[i])
            }
        }
        val row = holder as ItemViewHolder
        row.timeTextView.text = item.startDateTime.format("HH:mm")
        // Only the first two nonzero components in index order are shown; with three nonzero
        // parts, the one at index 2 is dropped.
        row.amountTextView.text = durationText.take(2).joinToString(" ")
        // The icon comes from the sleep mode derived from the start time, not from the duration.
        row.iconImageView.setImageDrawable(ContextCompat.getDrawable(context, item.startDateTime.getSleepMode().resourceIcon()))
        row.notesImageView.visibility = if(item.notes.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun getItemLayout(): Int {
        return R.layout.row_history_item_sleep
    }

    /**
     * Adds durations component by component over the group's Sleep items, then carries overflow
     * upward; null data or a group not found leaves every component at 0 and returns an empty
     * string.
     */
    override fun getSumForGroup(group: LocalDateTime): String {
        val sleepSeconds = arrayOf(0, 0, 0)
        var isPermitedValue = false

        // Only items following the given group header count, until the next header
        for(item in data ?: listOf()) {
            // Any item equal to group starts counting and the next LocalDateTime stops it, so if
            // an equal marker appeared again, that run would be added as well.
            if(!isPermitedValue && item == group) {
                isPermitedValue = true
                continue
            }

            if(isPermitedValue && item is LocalDateTime) {
                isPermitedValue = false
                continue
            }

            if(isPermitedValue && item is Sleep) {
                val itemSleepSeconds = item.duration.toSeconds().getDurationComponents()
                sleepSeconds[SECONDS] += itemSleepSeconds[SECONDS]
                sleepSeconds[MINUTES] += itemSleepSeconds[MINUTES]
                sleepSeconds[HOURS] += itemSleepSeconds[HOURS]
            }
        }

        // Carry example: 75 at SECONDS adds 1 to MINUTES and leaves 15, then 130 at MINUTES adds 2
        // to HOURS and leaves 10.
        if(sleepSeconds[SECONDS] >= 60) {
            sleepSeconds[MINUTES] += sleepSeconds[SECONDS] / 60
            sleepSeconds[SECONDS] %= 60
        }

        if(sleepSeconds[MINUTES] >= 60) {
            sleepSeconds[HOURS] += sleepSeconds[MINUTES] / 60
            sleepSeconds[MINUTES] %= 60
        }

        val durationDefinitionData = arrayOf(
            context.getString(R.string.General_HrsDefinition),
            context.getString(R.string.General_MinDefinition),
            context.getString(R.string.General_SecDefinition)
        )

        val sb = ArrayList<String>()
        // Unlike a row, the total keeps every nonzero component.
        for(i in HOURS..SECONDS) {
            if(sleepSeconds[i] != 0) {
                sb.add(sleepSeconds[i].toString() + durationDefinitionData[i])
            }
        }

        return sb.joinToString(" ")
    }

    /**
     * Indexes into the three-element component arrays shared by row binding and group totals.
     */
    companion object {
        private const val SECONDS = 2
        private const val MINUTES = 1
        private const val HOURS = 0
    }
}
