/*
 * Renders a fixed list of label and callback pairs as tappable rows, each inflated from the layout
 * passed in by the caller. Each row's label goes into the view found by textViewId, and
 * HighlightTouchAnimation receives the row and its callback to run on touch. A row whose label
 * equals the go-up string resource also has its im_arrow image rotated.
 */
package com.norleria.ui.adapters.other

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ui.R
import com.norleria.ui.utils.animation.HighlightTouchAnimation

class FooterAdapter(
    @LayoutRes private val layoutId: Int,
    @IdRes private val textViewId: Int,
    private val items: List<Pair<String, () -> Unit>>,
): RecyclerView.Adapter<FooterAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val defaultArrowRotation =
            itemView.findViewById<AppCompatImageView>(R.id.im_arrow)?.rotation ?: 0F
        fun bind(element: String, action: () -> Unit) {
            itemView.findViewById<AppCompatTextView>(textViewId).text = element

            // The match is on the displayed text, so only a label equal to the localized go-up
            // string triggers the rotation.
            if (element == itemView.resources.getString(R.string.im_status_dashboard_footer_go_up)) {
                // The ?. lets layouts without an im_arrow view skip the rotation.
                itemView.findViewById<AppCompatImageView>(R.id.im_arrow)?.rotation = 270F
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.im_arrow)?.rotation = defaultArrowRotation
            }

            HighlightTouchAnimation(itemView, clickAction = action)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Text and action come from the same pair, so each row's label and callback stay aligned
        // by position.
        holder.bind(items[position].first, items[position].second)
    }
}
