/*
 * Lists postcard entries mixed with advertising rows in one RecyclerView. An item whose type is -1
 * gets view type 0 and is rendered by the ad holder, and every other item uses the postcard
 * holder. Both holders extend a shared abstract base, so onBindViewHolder can call bind without
 * knowing the row kind. Being inner classes, they reach the adapter's actions, which receive
 * postcard creation clicks and ad clicks.
 */
package com.norleria.ui.adapters.pregnancy.tools.postcards

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.actions.pregnancy.tools.postcards.PostcardsActions
import com.norleria.commons.getActivity
import com.norleria.models.domain.pregnancy.PostcardModel
import com.norleria.ui.R
import com.norleria.ui.views.common.ImButton

import java.io.File

class PostcardsAdapter(
    private val items: List<PostcardModel>,
    val actions: PostcardsActions
) : RecyclerView.Adapter<PostcardsAdapter.PostcardItemViewHolder>() {

    /**
     * View type 0 from getItemViewType inflates the ad layout, and any other value inflates the
     * postcard layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostcardItemViewHolder =
        if (viewType == 0) {
            AdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_postcard_ad, parent, false)
            )
        } else {
            PostcardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_postcard, parent, false)
            )
        }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == -1) 0 else 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PostcardItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class PostcardViewHolder(itemView: View) : PostcardItemViewHolder(itemView) {
        override fun bind(postcard: PostcardModel) {
            val imageView = itemView.findViewById<AppCompatImageView>(R.id.iv_postcard)
            // imageRes is held as Any? and dispatched on its runtime type below; a type outside
            // the listed ones produces no request, and the image view is left unchanged.
            val src: Any? = postcard.imageRes
            val activity = getActivity(imageView.context)
            // Load the image with Glide only while the hosting activity is alive
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // An image view already set to CENTER_CROP keeps it; any other scale type is
                    // replaced by CENTER_INSIDE.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val manager = Glide.with(imageView as View)
                    val reqBuilder = when (src) {
                        is Uri -> manager.load(src)
                        is File -> manager.load(src)
                        is Bitmap -> manager.load(src)
                        is String -> manager.load(src)
                        is Int -> manager.load(src)
                        is Drawable -> manager.load(src)
                        else -> null
                    }
                    if (reqBuilder != null) {
                        // into is deferred to the view's message queue rather than run
                        // immediately.
                        imageView.post { reqBuilder.into(imageView) }
                    }
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_postcard_name).setText(postcard.titleRes)
            itemView.findViewById<AppCompatTextView>(R.id.tv_postcard_description).setText(postcard.descriptionRes)
            // The click forwards only the postcard's type to actions.postcard.
            itemView.findViewById<ImButton>(R.id.bt_postcard_create).setOnClickListener {
                actions.postcard(postcard.type)
            }
        }
    }

    inner class AdViewHolder(itemView: View) : PostcardItemViewHolder(itemView) {
        override fun bind(postcard: PostcardModel) {
            // For ad rows the model's data field is handed over as the space name, clicks go to
            // actions.ad, and load errors are swallowed by an empty handler.
            itemView.findViewById<View>(R.id.i_postcard_ad).findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(
                postcard.data
            )
            itemView.findViewById<View>(R.id.i_postcard_ad).findViewById<AdImageView>(R.id.iv_ads)
                .clickAction = actions::ad
            itemView.findViewById<View>(R.id.i_postcard_ad).findViewById<AdImageView>(R.id.iv_ads)
                .errorAction = { }
        }
    }

    abstract inner class PostcardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(postcard: PostcardModel)
    }
}
