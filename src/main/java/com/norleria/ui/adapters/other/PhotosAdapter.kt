/*
 * Shows GalleryImage items in rows whose root view, inflated from item_pick_photo, is itself the
 * image view, and loads each item's uri into that view with Glide. The load runs only while the
 * hosting activity exists and is neither finishing nor destroyed. It is posted to the view after
 * the scale type is adjusted. galleryImage lets callers map a position back to its item.
 */
package com.norleria.ui.adapters.other

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norleria.commons.getActivity
import com.norleria.ui.R
import com.norleria.ui.models.other.GalleryImage

/**
 * An adapter for a list of photos.
 *
 * @param images The list of images to display.
 */
class PhotosAdapter(
    private val images: List<GalleryImage>,
) : RecyclerView.Adapter<PhotosAdapter.GalleryPhotoViewHolder>() {

    /**
     * A view holder for a gallery image.
     *
     * @param itemView The full view of the gallery image.
     */
    inner class GalleryPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds a gallery image to the view.
         *
         * @param galleryImage The gallery image to bind.
         */
        fun bind(galleryImage: GalleryImage) {
            // The cast requires item_pick_photo's root to be an AppCompatImageView; any other root
            // throws ClassCastException on bind.
            val imageView: ImageView = itemView as AppCompatImageView

            val uri = galleryImage.uri
            val activity = getActivity(imageView.context) ?: return
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // A CENTER_CROP scale type from the layout is kept; every other type becomes
                    // CENTER_INSIDE.
                    imageView.takeIf {
                        it.scaleType != ImageView.ScaleType.CENTER_CROP
                    }?.apply { this.scaleType = ImageView.ScaleType.CENTER_INSIDE }
                    Glide.with(imageView).load(uri)?.fitCenter()?.let { request ->
                        imageView.post {
                            request.into(imageView)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryPhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_pick_photo, parent, false)
        return GalleryPhotoViewHolder(view)
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: GalleryPhotoViewHolder, position: Int) {
        holder.bind(images[position])
    }

    /**
     * Reads the same list the adapter binds from, so a RecyclerView position maps to the item
     * shown; an out-of-range position throws IndexOutOfBoundsException.
     */
    fun galleryImage(position: Int): GalleryImage {
        return images[position]
    }
}
