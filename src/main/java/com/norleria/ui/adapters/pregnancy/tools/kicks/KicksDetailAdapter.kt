/*
 * Lists each recorded kick on its own row, showing the clock time of the kick beside a delete
 * icon. onBindViewHolder hands the kick at the position to bind, which formats the time and sends
 * delete taps to actions.remove.
 */
package com.norleria.ui.adapters.pregnancy.tools.kicks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.norleria.business.actions.pregnancy.tools.kicks.KicksDetailActions
import com.norleria.models.domain.pregnancy.Kick
import com.norleria.ui.R

import org.threeten.bp.format.DateTimeFormatter

class KicksDetailAdapter(
    val items: List<Kick>,
    val actions: KicksDetailActions
) : RecyclerView.Adapter<KicksDetailAdapter.KickDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KickDetailViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_kick_detail, parent, false)
        return KickDetailViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: KickDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class KickDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(kick: Kick) {
            with(itemView) {
                findViewById<AppCompatTextView>(R.id.tv_kick_detail_time).apply {
                    // Only the time of day is shown, in 24-hour hours and minutes, so the date
                    // part of dateTime is dropped; a kick at half past two in the afternoon reads
                    // 14:30.
                    text = kick.dateTime.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm"))
                }

                findViewById<AppCompatImageView>(R.id.iv_kick_detail_delete).also {
                    // The listener is replaced on every bind, so a recycled row removes the kick
                    // it currently shows.
                    it.setOnClickListener {
                        actions.remove(kick)
                    }
                }
            }
        }
    }
}
