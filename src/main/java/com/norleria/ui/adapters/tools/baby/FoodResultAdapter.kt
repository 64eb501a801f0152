/*
 * Shows meal entries under dated headers. bindItemViewHolder styles each row by MealType: Meal
 * gets the P label, white text and the primary chip shape, and every other type gets the M label,
 * the instrument's primary colour and the secondary shape. getSumForGroup counts the meals that
 * sit under a given header.
 */
package com.norleria.ui.adapters.tools.baby

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norleria.business.format
import com.norleria.business.resourceName
import com.norleria.imamma.tools.models.business.Meal
import com.norleria.imamma.tools.models.business.enums.MealType
import com.norleria.ui.R
import com.norleria.ui.instruments.Instrument

import kotlinx.datetime.LocalDateTime

@SuppressLint("SimpleDateFormat")
class FoodResultAdapter(context: Context, instrument: Instrument) :
    InstrumentResultsAdapter<Meal, LocalDateTime>(
        context = context,
        instrument = instrument,
        sum = true
    ) {

    override fun getItemLayout(): Int = R.layout.row_history_item_food

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    /**
     * The holder must come from getItemViewHolder, or the cast below fails; a null category shows
     * the General_Void string.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Meal) {

        // View holder
        val viewHolder = holder as ItemViewHolder

        // Type
        viewHolder.chipTextView.text = context.getString(
            if (item.type == MealType.Meal) R.string.General_Food_P else R.string.General_Food_M
        )

        // Chip text color
        viewHolder.chipTextView.setTextColor(
            context.getColor(
                if (item.type == MealType.Meal) R.color.General_White
                else R.color.Instruments_Food_PrimaryColor
            )
        )

        // Bubble background
        viewHolder.chipTextView.background = ContextCompat.getDrawable(
            context,
            if (item.type == MealType.Meal) R.drawable.shape_chip_history_food_primary
            else R.drawable.shape_chip_history_food_secondary
        )

        // Time
        viewHolder.timeTextView.text = item.dateTime.format("HH:mm")

        // Category
        viewHolder.valueTextView.text = context.getString(item.category?.resourceName()
            ?: R.string.General_Void)

        // Notes
        viewHolder.notesImageView.visibility = if (item.notes.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Walks the flat data list of headers and items: a header equal to group starts counting, the
     * next header stops it, and only Meal entries in between are counted. A null list gives "0".
     */
    override fun getSumForGroup(group: LocalDateTime): String {
        var enteredGroup = false
        var count = 0
        data?.forEach { anyData ->
            if (!enteredGroup && anyData == group)
                enteredGroup = true
            else if (anyData is LocalDateTime && enteredGroup) enteredGroup = false
            // Example: for data d1, meal, meal, d2, meal and group d1 the count is 2. A later
            // header equal to group starts counting again, so its meals are added too.
            if (enteredGroup && anyData is Meal) count++
        }
        return count.toString()
    }

    internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chipTextView: TextView = itemView.findViewById(R.id.chip_textview)
        val timeTextView: TextView = itemView.findViewById(R.id.time_textview)
        /**
         * Each view is looked up once per holder, and binding reuses it.
         */
        val valueTextView: TextView = itemView.findViewById(R.id.value_textview)
        val notesImageView: ImageView = itemView.findViewById(R.id.notes_imageview)
    }
}
