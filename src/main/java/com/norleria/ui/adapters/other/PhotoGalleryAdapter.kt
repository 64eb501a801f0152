/*
 * Shows a list of PhotoData items, loading each with Glide into the siv_photo image of an inflated
 * item_photo row. Binding branches on the PhotoData subtype only to choose the Glide source: a
 * Uri, a Bitmap or a Url; the rest of each branch is identical. Each load first resolves the
 * hosting activity and does nothing if there is none or it is finishing or destroyed. Otherwise it
 * adjusts the scale type on the UI thread and posts the fitCenter request to the view.
 */
package com.norleria.ui.adapters.other

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norleria.business.screens.generic.PhotoData
import com.norleria.commons.getActivity
import com.norleria.ui.R

class PhotoGalleryAdapter(private val images: List<PhotoData>) :
    RecyclerView.Adapter<PhotoGalleryAdapter.PhotoViewHolder>() {

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(image: PhotoData) {
            // Every branch returns from bind at once when the view's context has no activity.
            when (image) {
                is PhotoData.Uri -> {
                    val imageView = itemView.findViewById<AppCompatImageView>(R.id.siv_photo)
                    val uri = image.uri
                    val activity = getActivity(imageView.context) ?: return
                    // Glide does not start loads for a destroyed activity, so this check keeps
                    // bind from reaching Glide.with for a host that is going away.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread {
                            // Any scale type other than CENTER_CROP becomes CENTER_INSIDE; for
                            // example, FIT_XY from the layout turns into CENTER_INSIDE, while
                            // CENTER_CROP is kept.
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

                is PhotoData.Bitmap -> {
                    val imageView = itemView.findViewById<AppCompatImageView>(R.id.siv_photo)
                    // Same flow as the Uri branch; only the source given to load differs.
                    val bitmap = image.bitmap
                    val activity = getActivity(imageView.context) ?: return
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread {
                            imageView.takeIf {
                                it.scaleType != ImageView.ScaleType.CENTER_CROP
                            }?.apply { this.scaleType = ImageView.ScaleType.CENTER_INSIDE }
                            Glide.with(imageView).load(bitmap)?.fitCenter()?.let { request ->
                                imageView.post {
                                    request.into(imageView)
                                }
                            }
                        }
                    }
                }

                is PhotoData.Url -> {
                    val imageView = itemView.findViewById<AppCompatImageView>(R.id.siv_photo)
                    val url = image.url
                    val activity = getActivity(imageView.context) ?: return
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread {
                            imageView.takeIf {
                                it.scaleType != ImageView.ScaleType.CENTER_CROP
                            }?.apply { this.scaleType = ImageView.ScaleType.CENTER_INSIDE }
                            Glide.with(imageView).load(url)?.fitCenter()?.let { request ->
                                imageView.post {
                                    request.into(imageView)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_photo, parent, false)
        return PhotoViewHolder(view)
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // A recycled holder gets a new load into the same view, and Glide's into() replaces any
        // earlier request tracked on that view.
        holder.bind(images[position])
    }
}
