/*
 * Shows one row per hydration entry in a RecyclerView, turning each entry's glass count into text
 * labels and wiring a delete button. onCreateViewHolder inflates item_hydration_detail,
 * onBindViewHolder hands the entry at the position to the holder's bind, and bind fills the date,
 * count and millilitre labels from the shared unitMl, maxGlasses and today values. A tap on the
 * delete icon is passed to actions.
 */
package com.norleria.ui.adapters.pregnancy.tools.hydration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.norleria.business.actions.pregnancy.tools.hydration.HydrationDetailActions
import com.norleria.models.domain.hydration.Hydration
import com.norleria.ui.R

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class HydrationDetailAdapter(
    private val items: List<Hydration>,
    private val unitMl: Int,
    private val maxGlasses: Int,
    val actions: HydrationDetailActions
) : RecyclerView.Adapter<HydrationDetailAdapter.HydrationDetailViewHolder>() {

    /**
     * Set once when the adapter is built, so a row is labelled as today only when its date equals
     * the date at construction.
     */
    private val today: LocalDate = LocalDate.now()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HydrationDetailViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the layout's params resolve against it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hydration_detail, parent, false)
        return HydrationDetailViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HydrationDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class HydrationDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(hydration: Hydration) {
            with(itemView) {
                val resources = resources

                findViewById<AppCompatTextView>(R.id.tv_hydration_detail_date).apply {
                    // Today's entry gets the localized label, and any other date is formatted as
                    // two-digit day, abbreviated month name and two-digit year.
                    text = if (hydration.getDate() == today) {
                        resources.getString(R.string.im_hydration_today)
                    } else {
                        hydration.getDate().format(DateTimeFormatter.ofPattern("dd MMM yy"))
                    }
                }

                findViewById<AppCompatTextView>(R.id.tv_hydration_detail_count).apply {
                    // The string's two arguments are the glasses drunk and the daily maximum.
                    text = resources.getString(R.string.im_hydration_glasses_count, hydration.quantity , maxGlasses)
                }

                findViewById<AppCompatTextView>(R.id.iv_hydration_detail_drank_quantity).apply {
                    // Volume drunk is glass size times glasses, so 250 ml and 3 glasses give 750.
                    text = resources.getString(R.string.im_hydration_quantity_ml, unitMl * hydration.quantity)
                }

                findViewById<AppCompatTextView>(R.id.iv_hydration_detail_remaining_quantity).apply {
                    // Target volume is the same on every row: 250 ml times 8 glasses gives 2000.
                    text = resources.getString(R.string.im_hydration_of_quantity_ml, unitMl * maxGlasses)
                }

                findViewById<AppCompatImageView>(R.id.iv_hydration_detail_delete).also {
                    // Each bind replaces the previous listener, so a recycled row deletes the
                    // entry it currently shows.
                    it.setOnClickListener {
                        actions.delete(hydration)
                    }
                }
            }
        }
    }
}
