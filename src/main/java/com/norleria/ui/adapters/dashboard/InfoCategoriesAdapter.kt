/*
 * Lists info text categories as cards and reports a tap on a card through the action callback.
 * Each card shows the category name and a pluralized count of its texts. The list is fixed at
 * construction, and onBindViewHolder hands the category at each position to the holder, which
 * fills the card and sets up tap handling.
 */
package com.norleria.ui.adapters.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemListInfoCardBinding
import com.norleria.ui.utils.animation.HighlightTouchAnimation
import org.koin.core.component.KoinComponent

/**
 * action defaults to an empty lambda, so taps do nothing when no callback is given.
 */
class InfoCategoriesAdapter(
    val items: List<InfoTextCategory>,
    val action: (InfoTextCategory) -> Unit = {}
) : RecyclerView.Adapter<InfoCategoriesAdapter.InfoTextCategoryViewHolder>(), KoinComponent {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoTextCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_info_card, parent, false)
        return InfoTextCategoryViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InfoTextCategoryViewHolder, position: Int) {
        val contentItem = items[position]
        holder.bind(contentItem)
    }

    inner class InfoTextCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(infoTextCategory: InfoTextCategory) {
            val contentItemBinding = ItemListInfoCardBinding.bind(itemView)
            contentItemBinding.tvName.text = infoTextCategory.categoryName
            // The size is passed twice, once to choose the plural form and once as the format
            // argument, so 1 text and 3 texts can get different wording.
            contentItemBinding.tvArticleNumber.text = itemView.resources.getQuantityString(
                R.plurals.im_dashboard_info_article_count,
                infoTextCategory.texts.size,
                infoTextCategory.texts.size
            )

            // Built on every bind with the item view and a callback that passes this category to
            // action.
            HighlightTouchAnimation(itemView) {
                action(infoTextCategory)
            }
        }
    }
}
