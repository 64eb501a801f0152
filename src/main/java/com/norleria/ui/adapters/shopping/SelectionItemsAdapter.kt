/*
 * Binds a mutable list of selection items to RecyclerView rows, each showing an image and a title
 * and forwarding the item's link URL to SelectionActions when tapped. onCreateViewHolder inflates
 * a row, and onBindViewHolder hands the item at that position to the holder's init, which fills
 * the row again on every bind. The image is loaded with Glide only while the hosting activity is
 * alive. The Glide request is picked by the runtime type of the item's image value.
 */
package com.norleria.ui.adapters.shopping

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.business.actions.shopping.SelectionActions
import com.norleria.commons.getActivity
import com.norleria.models.domain.shopping.SelectionItem
import com.norleria.ui.R
import java.io.File

/**
 * The adapter only reads items; the count and what each row shows follow the list as it stands
 * when RecyclerView asks.
 */
class SelectionItemsAdapter(
    private val items: MutableList<SelectionItem>,
    private val actions: SelectionActions
) : RecyclerView.Adapter<SelectionItemsAdapter.SelectionItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionItemViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself.
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_selection_item, parent, false)
        return SelectionItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SelectionItemViewHolder, position: Int) {
        holder.init(items[position])
    }

    inner class SelectionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Runs on every bind, so a recycled row gets its views, image request and click listener
         * replaced by those of the new item.
         */
        fun init(selectionItem: SelectionItem) {
            // Image View
            val imageView = itemView.findViewById<ImageView>(R.id.iv_selection_item)

            // Held as Any? so the when below can branch on the value's runtime type.
            val imageUrl: Any? = selectionItem.imageUrl
            val activity = getActivity(imageView.context)
            // Only load while the hosting activity is still alive
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // The load block runs on the UI thread, since it touches the view's scale type and
                // starts a Glide request.
                activity.runOnUiThread {
                    // For example, a String URL takes the String branch and a File takes the File
                    // branch; null or any type not listed gives null, and no request is made.
                    val rb: RequestBuilder<*>? = when (imageUrl) {
                        is Uri -> {
                            Glide
                                .with(imageView)
                                .load(imageUrl)
                        }
                        is String -> {
                            Glide
                                .with(imageView)
                                .load(imageUrl)
                        }
                        is Bitmap -> {
                            Glide
                                .with(imageView)
                                .load(imageUrl)
                        }
                        is Drawable -> {
                            Glide
                                .with(imageView)
                                .load(imageUrl)
                        }
                        is File -> {
                            Glide
                                .with(imageView)
                                .load(imageUrl)
                        }
                        is Int -> {
                            Glide
                                .with(imageView)
                                .load(imageUrl)
                        }
                        else -> null
                    }
                    // A CENTER_CROP scale type is kept; any other scale type becomes CENTER_INSIDE
                    // before the image is set.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    rb?.let { requestBuilder ->
                        imageView.post {
                            requestBuilder.into(imageView)
                        }
                    }
                }
            }

            // Title
            val title = itemView.findViewById<AppCompatTextView>(R.id.tv_selection_item_title)
            title.text = selectionItem.title

            // On Item Click
            itemView.setOnClickListener {
                // The listener captures the item from this bind, so a tap reports the link URL of
                // the item shown at that time.
                actions.selection(selectionItem.linkUrl)
            }
        }
    }
}
