/*
 * Displays a list that mixes sticker-pack header rows and sticker image rows, with sticker taps
 * passed to the supplied callback. getItemViewType chooses type 0 for a StickerPack and 1 for any
 * other item, and onCreateViewHolder inflates the matching layout for each type. onBindViewHolder
 * then casts the item to match the holder's class. Pack rows only show the pack name, while
 * sticker rows load their image with Glide and take clicks.
 */
package com.norleria.ui.community.adapters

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
import com.norleria.commons.getActivity
import com.norleria.models.domain.community.Sticker
import com.norleria.models.domain.community.StickerPack
import com.norleria.models.interfaces.ISticker
import com.norleria.ui.R
import java.io.File

class StickersAdapter(
    private val stickers: List<ISticker>,
    private val stickerClickAction: (Sticker) -> Unit
) : RecyclerView.Adapter<StickersAdapter.StickersViewHolder>() {

    abstract class StickersViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickersViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_sticker_pack, parent, false)
                StickerPackViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_sticker, parent, false)
                StickerViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = stickers.size

    /**
     * The cast matches the holder's class, so every item that is not a StickerPack must be a
     * Sticker, or the cast throws.
     */
    override fun onBindViewHolder(holder: StickersViewHolder, position: Int) {
        val sticker = stickers[position]

        if (holder is StickerPackViewHolder) {
            holder.bind(sticker as StickerPack)
        } else if (holder is StickerViewHolder) {
            holder.bind(sticker as Sticker)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // These values must stay in step with the when in onCreateViewHolder, where 0 inflates the
        // pack header and any other value inflates a sticker cell.
        return if (stickers[position] !is StickerPack) 1 else 0
    }

    inner class StickerPackViewHolder(itemView: View) : StickersViewHolder(itemView) {

        fun bind(stickerPack: StickerPack) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_chat_stickers_header_title).text =
                stickerPack.name

        }
    }

    inner class StickerViewHolder(itemView: View) : StickersViewHolder(itemView) {

        fun bind(sticker: Sticker) {
            itemView.findViewById<AppCompatImageView>(R.id.iv_chat_sticker).run {
                val imageUrl: Any? = sticker.imageUrl
                val activity by lazy { getActivity(context) }

                // Load only while the hosting activity is still alive
                activity?.takeUnless { it.isFinishing || it.isDestroyed }
                    ?.runOnUiThread {
                        // A CENTER_CROP set on the view is kept; any other scale type becomes
                        // CENTER_INSIDE, so the whole sticker fits inside the cell.
                        if (this.scaleType != ImageView.ScaleType.CENTER_CROP) {
                            this.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }

                        val requestManager = Glide.with(this)
                        // imageUrl is typed Any?, so each branch picks the matching Glide load
                        // overload; null or any other type gives no request and leaves the view
                        // untouched.
                        val requestBuilder = when (imageUrl) {
                            is Uri -> requestManager.load(imageUrl)
                            is File -> requestManager.load(imageUrl)
                            is Bitmap -> requestManager.load(imageUrl)
                            is String -> requestManager.load(imageUrl)
                            is Int -> requestManager.load(imageUrl)
                            is Drawable -> requestManager.load(imageUrl)
                            else -> null
                        }

                        requestBuilder?.let { request ->
                            post {
                                // The into call is queued with post, so it runs on a later pass of
                                // the view's message queue rather than inside this block.
                                request.into(this)
                            }
                        }
                    }
            }

            // The listener is set again on every bind, so a recycled holder always reports the
            // sticker it currently shows; pack headers never get one.
            itemView.setOnClickListener { stickerClickAction.invoke(sticker) }
        }
    }
}
