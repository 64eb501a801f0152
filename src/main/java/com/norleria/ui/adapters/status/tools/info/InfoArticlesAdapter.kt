/*
 * Lists info articles by title in the shared item_info row layout, hides that layout's subtitle,
 * and hands the tapped InfoText to InfoArticlesActions.article. Each bind sets the title, the
 * visibility and a new click listener.
 */
package com.norleria.ui.adapters.status.tools.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.status.tools.info.InfoArticlesActions
import com.norleria.models.domain.status.InfoText
import com.norleria.ui.R

class InfoArticlesAdapter(
    private val items: List<InfoText>,
    val actions: InfoArticlesActions
) : RecyclerView.Adapter<InfoArticlesAdapter.InfoArticlesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoArticlesViewHolder {
        // attachToRoot is false; RecyclerView adds the row to its parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_info, parent, false)
        return InfoArticlesViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InfoArticlesViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class InfoArticlesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A recycled row gets a new click listener here, so a tap always reports the article bound
         * last.
         */
        fun bind(infoText: InfoText) {
            // on item clicked
            itemView.setOnClickListener {
                actions.article(infoText)
            }
            // title
            val title = itemView.findViewById<AppCompatTextView>(R.id.tv_info_title)
            title.text = infoText.title
            // subtitle
            itemView.findViewById<AppCompatTextView>(R.id.tv_info_subtitle).visibility = View.GONE
        }
    }
}
