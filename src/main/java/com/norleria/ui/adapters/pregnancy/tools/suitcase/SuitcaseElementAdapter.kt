/*
 * Lists the elements of one suitcase as rows with a checkbox, a name, an optional buy icon and a
 * delete icon, and turns each user action into a call on SuitcaseDetailActions. Each bind attaches
 * new listeners to the recycled row, so every callback receives the element that row now shows.
 * The adapter never changes items or notifies about changes. Selecting or deleting is left to the
 * actions, and the rows show the result only when new data is supplied.
 */
package com.norleria.ui.adapters.pregnancy.tools.suitcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.pregnancy.tools.suitcase.SuitcaseDetailActions
import com.norleria.models.domain.pregnancy.SuitcaseElement
import com.norleria.ui.R
import com.norleria.ui.errorFeedback

class SuitcaseElementAdapter(
    val items: List<SuitcaseElement>,
    val actions: SuitcaseDetailActions
) : RecyclerView.Adapter<SuitcaseElementAdapter.SuitcasePresetViewHolder>() {
    inner class SuitcasePresetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: SuitcaseElement) {
            val cbElement = itemView.findViewById<AppCompatCheckBox>(R.id.cb_suitcase_detail)
            cbElement.setOnCheckedChangeListener(null)
            cbElement.isChecked = item.selected
            val layout = itemView.findViewById<ConstraintLayout>(R.id.backgroundContainer)
            // Tapping the row's background container deletes the element, with the same
            // size check that the delete icon below applies.
            layout.setOnClickListener {
                if (items.size > 1) {
                    actions.delete(item)
                } else {
                    it.errorFeedback(R.string.im_error_suitcase_not_empty)
                }
            }

            // Each change of the checkbox reports this element together with its new checked state
            // to selection().
            cbElement.setOnCheckedChangeListener { _, checked ->
                actions.selection(item, checked)
            }

            itemView.findViewById<AppCompatTextView>(R.id.tv_suitcase_detail_name).text =
                item.name

            // A blank link hides the buy icon with GONE, so it takes no space in the row. A
            // non-blank link is passed unchanged to buy().
            if (item.link.isNotBlank()) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_suitcase_detail_buy).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.iv_suitcase_detail_buy)
                    .setOnClickListener {
                        actions.buy(item.link)
                    }
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_suitcase_detail_buy).visibility =
                    View.GONE
            }

            itemView.findViewById<AppCompatImageView>(R.id.iv_delete).setOnClickListener {
                // If items has one element, tapping delete shows im_error_suitcase_not_empty
                // through errorFeedback on the tapped view and keeps that element. With two or
                // more elements, the element goes to delete(). The check uses the list this
                // adapter was built with.
                if (items.size > 1) {
                    actions.delete(item)
                } else {
                    it.errorFeedback(R.string.im_error_suitcase_not_empty)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuitcasePresetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_suitcase_detail, parent, false)
        return SuitcasePresetViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: SuitcasePresetViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }
}
