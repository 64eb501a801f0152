/*
 * Shows the album overview list, one card per album type with its picture, name and item count.
 * Each entry pairs an AlbumType with a count, and AlbumResources maps the type to the picture and
 * title resources. Opening an album goes through AlbumsActions, while adding a photo goes through
 * the separate addPhoto callback given to the constructor.
 */
package com.norleria.ui.adapters.tools.album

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
import com.google.android.material.card.MaterialCardView
import com.norleria.business.actions.tools.album.AlbumsActions
import com.norleria.commons.getActivity
import com.norleria.models.enums.AlbumType
import com.norleria.ui.R
import com.norleria.ui.resources.album.AlbumResources
import com.norleria.ui.views.common.ImButton
import java.io.File

/**
 * Each pair's first value picks the album and its resources, and its second value is the number
 * shown as the element count.
 */
class AlbumsAdapter(
    private val items: List<Pair<AlbumType, Int>>,
    val actions: AlbumsActions,
    private val addPhoto: (AlbumType) -> Unit,
) : RecyclerView.Adapter<AlbumsAdapter.AlbumViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        return AlbumViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_album,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * All listeners and texts are set again on every bind, so a recycled card always reflects
         * the pair it now holds.
         */
        fun bind(pair: Pair<AlbumType, Int>) {
            val resources = itemView.resources
            // Both the picture and the title for the card come from this single lookup by album
            // type.
            val resourcesAlbum = AlbumResources.fromType(pair.first)
            itemView.findViewById<MaterialCardView>(R.id.cv_album).setOnClickListener {
                actions.album(pair.first)
            }
            // The add button calls the constructor's callback directly and does not go through
            // actions.
            itemView.findViewById<ImButton>(R.id.bt_album_add_photo).setOnClickListener {
                addPhoto(pair.first)
            }
            itemView.findViewById<AppCompatImageView>(R.id.iv_album_type).apply {
                // The source is typed Any? and its runtime type picks the Glide load overload, so
                // an Int is loaded as a resource id.
                val source: Any? = resourcesAlbum.albumImageRes
                getActivity(context)?.takeIf { !it.isFinishing && !it.isDestroyed }?.runOnUiThread {
                    if (this.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        this.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }

                    val request = when (source) {
                        is Uri -> Glide.with(this).load(source)
                        is File -> Glide.with(this).load(source)
                        is Bitmap -> Glide.with(this).load(source)
                        is String -> Glide.with(this).load(source)
                        is Int -> Glide.with(this).load(source)
                        is Drawable -> Glide.with(this).load(source)
                        else -> null
                    }

                    // No transform is added here, so the card picture keeps only the view's own
                    // scale type, unlike the photo rows.
                    request?.let {
                        post { it.into(this) }
                    }
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_album_name).apply {
                setText(resourcesAlbum.titleRes)
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_album_elements).apply {
                // The count is passed twice: once to choose the plural form and once as the format
                // argument, so a count of 1 selects the singular form and prints 1.
                text = resources.getQuantityString(
                    R.plurals.im_albums_elements,
                    pair.second,
                    pair.second
                )
            }
        }
    }
}
