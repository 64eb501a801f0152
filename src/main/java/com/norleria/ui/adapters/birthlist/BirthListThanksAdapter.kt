/*
 * Shows a fixed list of thanks in a RecyclerView, one row per thank with its comment and creation
 * date. Each bound row gets a long press handler that opens a confirmation dialog. The dialog's
 * callback passes that thank to actions.deleteComment, and the adapter only reads the list it was
 * given.
 */
package com.norleria.ui.adapters.birthlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.birthlist.BirthListManageActions
import com.norleria.models.domain.birthlist.Thank
import com.norleria.ui.R
import com.norleria.ui.utils.ImDialogs
import kotlinx.android.synthetic.main.item_birth_list_thank.view.*
import org.threeten.bp.format.DateTimeFormatter

class BirthListThanksAdapter(
    private val items: List<Thank>,
    private val actions: BirthListManageActions
): RecyclerView.Adapter<BirthListThanksAdapter.BirthListThankViewHolder>() {

    /**
     * attachToRoot is false because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BirthListThankViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_birth_list_thank,
                    parent,
                    false
                )
        )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BirthListThankViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class BirthListThankViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bind(item: Thank){
            itemView.tv_birth_list_thank_message.text = item.comment
            // The pattern gives a two-digit day, the full month name and a four-digit year.
            itemView.tv_birth_list_thank_date.text = item.createdDate
                .format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))

            // Long press asks for confirmation before deleting the thank
            itemView.setOnLongClickListener {
                ImDialogs.deleteThanksConfirm(it.context){
                    actions.deleteComment(item)
                }
                // Returning true marks the long press as handled.
                true
            }
        }
    }
}
