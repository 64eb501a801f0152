/*
 * Displays suitcases as a list in which one special entry is drawn as an "add" tile instead of a
 * real suitcase. onCreateViewHolder inflates item_suitcase, and onBindViewHolder passes the item
 * at each position to SuitcaseViewHolder.bind. bind fills the views and sends taps to
 * SuitcaseActions: add() for the placeholder and suitcase(...) for every other entry. The adapter
 * only reads the list it was given. It never changes the list or notifies about changes.
 */
package com.norleria.ui.adapters.pregnancy.tools.suitcase

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.pregnancy.tools.suitcase.SuitcaseActions
import com.norleria.models.domain.pregnancy.Suitcase
import com.norleria.ui.R

class SuitcaseAdapter(
    val items: List<Suitcase>,
    val actions: SuitcaseActions
) :
    RecyclerView.Adapter<SuitcaseAdapter.SuitcaseViewHolder>() {
    inner class SuitcaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both branches set the background tint, the counter's visibility, the add icon's
         * visibility and the name, because a recycled view keeps whatever the previous item left
         * in them.
         */
        fun bind(suitcase: Suitcase) {
            val resources = itemView.resources
            // A local id of -1 marks the "add suitcase" placeholder entry
            val isAdd = suitcase.localId == -1L

            // The listener is replaced on every bind, so a recycled row reports the suitcase it
            // currently shows, not the one it showed before.
            itemView.setOnClickListener {
                when {
                    suitcase.localId == -1L -> actions.add()
                    else -> actions.suitcase(suitcase)
                }
            }

            if (isAdd) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_suitcase_background)
                    .supportBackgroundTintList = resources
                    .getColorStateList(R.color.im_gray_87, null)

                itemView.findViewById<AppCompatTextView>(R.id.tv_suitcase_selected_elements).visibility =
                    View.INVISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.iv_suitcase_add).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_suitcase_name).text =
                    resources.getString(R.string.im_suitcase_add)
            } else {
                // colorHex goes through Color.parseColor, so it must be a color string that method
                // accepts, such as "#RRGGBB"; any other value throws while the row is being bound.
                itemView.findViewById<AppCompatImageView>(R.id.iv_suitcase_background)
                    .supportBackgroundTintList = ColorStateList.valueOf(Color.parseColor(suitcase.colorHex))

                // For a suitcase with five elements, three of them selected, selectedValue is 3
                // and totalValue is 5, and both become format arguments of im_suitcase_elements;
                // an empty element list gives 0 and 0.
                val selectedValue = suitcase.elements.count { it.selected }
                val totalValue = suitcase.elements.size

                itemView.findViewById<AppCompatTextView>(R.id.tv_suitcase_selected_elements).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_suitcase_selected_elements).text =
                    resources.getString(
                        R.string.im_suitcase_elements,
                        selectedValue,
                        totalValue
                    )
                itemView.findViewById<AppCompatTextView>(R.id.tv_suitcase_selected_elements)
                    .supportBackgroundTintList = ColorStateList.valueOf(Color.parseColor(suitcase.colorHex))
                itemView.findViewById<AppCompatImageView>(R.id.iv_suitcase_add).visibility =
                    View.INVISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_suitcase_name).text =
                    suitcase.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuitcaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_suitcase, parent, false)
        return SuitcaseViewHolder(view)
    }

    /**
     * The count includes the placeholder entry whenever the list contains one.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SuitcaseViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
