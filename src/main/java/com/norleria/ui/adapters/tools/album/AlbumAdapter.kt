/*
 * Shows one album's photos as a vertical list of swipeable rows, each row built from one Photo in
 * the given list. The adapter inflates a row layout, and its holder fills the row with the image,
 * date and title and wires the row's taps. Every user action leaves through the shared
 * AlbumActions instance, so the adapter itself never changes the list or any data.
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
import com.norleria.business.actions.tools.album.AlbumActions
import com.norleria.commons.getActivity
import com.norleria.commons.rect
import com.norleria.commons.toLocalDate
import com.norleria.database.tables.Photo
import com.norleria.ui.R
import com.norleria.ui.views.itemswipe.SwipeItem
import org.threeten.bp.format.DateTimeFormatter
import java.io.File

/**
 * The items list is read by position only, so its order is the row order; actions receives the
 * open, edit and delete events of every row.
 */
class AlbumAdapter(
    private val items: List<Photo>,
    val actions: AlbumActions,
) : RecyclerView.Adapter<AlbumAdapter.AlbumPhotoViewHolder>() {
    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the view to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumPhotoViewHolder {
        return AlbumPhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_album_photo,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AlbumPhotoViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The holder is an inner class so that bind can reach the adapter's actions.
     */
    inner class AlbumPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Listeners are set again on every bind because holders are recycled, and each tap must
         * report the photo now shown rather than an earlier one.
         */
        fun bind(photo: Photo) {
            itemView.findViewById<SwipeItem>(R.id.si_album_photo).apply {
                // A tap passes the photo together with the result of rect for this row's view.
                clickAction = {
                    actions.photo(
                        photo = photo,
                        rect = itemView.rect()
                    )
                }
            }
            itemView.findViewById<AppCompatImageView>(R.id.iv_album_photo).apply {
                val imageUri = Uri.parse(photo.imageUri)
                // The image loads only when an activity is found for the context and that activity
                // is neither finishing nor destroyed; runOnUiThread runs the block at once when
                // already on the main thread.
                getActivity(context)?.takeIf { !it.isFinishing && !it.isDestroyed }?.runOnUiThread {
                    // An existing CENTER_CROP is kept; any other scale type becomes CENTER_INSIDE.
                    if (this.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        this.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }

                    val source: Any? = imageUri
                    val request = when (source) {
                        is Uri -> Glide.with(this).load(source)
                        is File -> Glide.with(this).load(source)
                        is Bitmap -> Glide.with(this).load(source)
                        is String -> Glide.with(this).load(source)
                        is Int -> Glide.with(this).load(source)
                        is Drawable -> Glide.with(this).load(source)
                        else -> null
                    }

                    // Glide's centerCrop transform is applied, and post queues the into call on
                    // the view's message queue instead of running it inside the bind.
                    request?.centerCrop()?.let {
                        post { it.into(this) }
                    }
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_album_photo_date).apply {
                // The pattern gives a two-digit day and month and a four-digit year, separated by
                // slashes.
                this.text =
                    photo.dateTimeSeconds.toLocalDate(convert = true).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_album_photo_description).apply {
                this.text = photo.title
            }
            // The edit and delete icons each report only the photo, with no position or view data.
            itemView.findViewById<AppCompatImageView>(R.id.iv_edit).setOnClickListener {
                actions.edit(
                    photo = photo
                )
            }
            itemView.findViewById<AppCompatImageView>(R.id.iv_delete).setOnClickListener {
                actions.delete(
                    photo = photo
                )
            }
        }
    }
}
