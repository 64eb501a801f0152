/*
 * Shows kick history grouped by day, one row per group with its date and kick count, and reports a
 * tap on a row as a request for that day's movements. onBindViewHolder hands the group at the
 * position to bind. bind compares the group's date with today, which is fixed when the adapter is
 * built, and forwards taps to actions.movement with the group's date.
 */
package com.norleria.ui.adapters.pregnancy.tools.kicks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.norleria.business.actions.pregnancy.tools.kicks.KicksActions
import com.norleria.models.domain.pregnancy.KicksGroup
import com.norleria.ui.R

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class KicksHistoryAdapter(
    private val items: List<KicksGroup>,
    private val actions: KicksActions,
) :
    RecyclerView.Adapter<KicksHistoryAdapter.KickViewHolder>() {

    private val today = LocalDate.now()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KickViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_kick, parent, false)
        return KickViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: KickViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class KickViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(kicks: KicksGroup) {
            with(itemView) {
                findViewById<AppCompatTextView>(R.id.tv_kick_date).apply {
                    // A group dated the construction day gets the localized today label, and
                    // others use the dd MMM yy pattern.
                    text = if (kicks.date == today) {
                        resources.getString(R.string.im_kicks_today)
                    } else {
                        kicks.date.format(DateTimeFormatter.ofPattern("dd MMM yy"))
                    }
                }

                findViewById<AppCompatTextView>(R.id.tv_kick_count).apply {
                    // The count is shown as a plain number with no surrounding text.
                    text = kicks.kicks.toString()
                }

                // The listener is set on the whole row, not on a child view, and passes only the
                // group's date, so the receiver gets the day rather than the kicks.
                setOnClickListener {
                    actions.movement(kicks.date)
                }
            }
        }
    }
}
