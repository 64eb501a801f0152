/*
 * Lists info categories in the item_info row layout, with the category name as the title and an
 * article count as the subtitle. Tapping a row passes the whole InfoTextCategory to
 * InfoCategoriesActions.category. Each bind looks up the views, sets both texts and replaces the
 * click listener, so recycled rows show their new category.
 */
package com.norleria.ui.adapters.status.tools.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.status.tools.info.InfoCategoriesActions
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.ui.R

class InfoCategoriesAdapter(
    private val items: List<InfoTextCategory>,
    val actions: InfoCategoriesActions
) : RecyclerView.Adapter<InfoCategoriesAdapter.InfoCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoCategoryViewHolder {
        // Uses the same row layout as the article list, but here the subtitle is filled in instead
        // of hidden.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_info, parent, false)
        return InfoCategoryViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InfoCategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class InfoCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(infoTextCategory: InfoTextCategory) {
            // Resources are taken from the row view so the plural text follows the view's own
            // context.
            val res = itemView.resources
            // on item clicked
            itemView.setOnClickListener {
                actions.category(infoTextCategory)
            }
            // title
            val title = itemView.findViewById<AppCompatTextView>(R.id.tv_info_title)
            title.text = infoTextCategory.categoryName

            // subtitle
            val subtitle = itemView.findViewById<AppCompatTextView>(R.id.tv_info_subtitle)
            // The size of texts is passed twice: first to choose the plural form, then as the
            // format argument. For example, 1 text picks the "one" form with 1, and 3 texts pick
            // the "other" form with 3. An empty category passes 0 both times.
            subtitle.text =
                res.getQuantityString(
                    R.plurals.im_info_articles,
                    infoTextCategory.texts.size,
                    infoTextCategory.texts.size
                )
        }
    }
}
