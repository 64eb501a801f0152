/*
 * Lists hydration entries read-only in a RecyclerView, one row per entry showing its date, glass
 * count and volumes. onCreateViewHolder inflates item_hydration, onBindViewHolder hands the entry
 * at the position to bind, and bind formats the row from the shared unitMl, maxGlasses and today
 * values. No click listener is set, so the rows start no actions.
 */
package com.norleria.ui.adapters.pregnancy.tools.hydration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.norleria.models.domain.hydration.Hydration
import com.norleria.ui.R

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class HydrationHistoryAdapter(
    private val items: List<Hydration>,
    private val unitMl: Int,
    private val maxGlasses: Int,
) : RecyclerView.Adapter<HydrationHistoryAdapter.HydrationViewHolder>() {

    /**
     * Fixed at construction, so the today label goes only to entries whose date equals this value.
     */
    private val today: LocalDate = LocalDate.now()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HydrationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hydration, parent, false)
        return HydrationViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HydrationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class HydrationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(hydration: Hydration) {
            with(itemView) {
                val resources = resources

                findViewById<AppCompatTextView>(R.id.tv_hydration_date).apply {
                    // Entries dated today show the localized label, and others use the dd MMM yy
                    // pattern.
                    text = if (hydration.getDate() == today) {
                        resources.getString(R.string.im_hydration_today)
                    } else {
                        hydration.getDate().format(DateTimeFormatter.ofPattern("dd MMM yy"))
                    }
                }

                findViewById<AppCompatTextView>(R.id.tv_hydration_count).apply {
                    // The string takes the glasses drunk and the daily maximum as its two
                    // arguments.
                    text = resources.getString(R.string.im_hydration_glasses_count, hydration.quantity , maxGlasses)
                }

                findViewById<AppCompatTextView>(R.id.iv_hydration_drank_quantity).apply {
                    // Drunk volume is unitMl times quantity, so unitMl 200 and quantity 5 give
                    // 1000.
                    text = resources.getString(R.string.im_hydration_quantity_ml, unitMl * hydration.quantity)
                }

                findViewById<AppCompatTextView>(R.id.iv_hydration_remaining_quantity).apply {
                    // Every row shows the same full-day volume, unitMl times maxGlasses, so 200
                    // and 8 give 1600.
                    text = resources.getString(R.string.im_hydration_quantity_ml, unitMl * maxGlasses)
                }
            }
        }
    }
}
