/*
 * Lists YouTubeVideo entries as cards with a thumbnail and a title, and a tap forwards the video
 * to FitnessActions.youTube. The flow matches the courses adapter: inflate in onCreateViewHolder,
 * then bind the item at the given position. It carries its own private loadImage because private
 * top-level functions are visible only within their own file.
 */
package com.norleria.ui.adapters.fitness

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.norleria.business.actions.fitness.FitnessActions
import com.norleria.commons.getActivity
import com.norleria.models.domain.fitness.YouTubeVideo
import com.norleria.ui.R
import java.io.File
import kotlinx.android.synthetic.main.item_fitness_exercise_other.view.*

class FitnessYouTubeAdapter(
    private val items: List<YouTubeVideo>,
    private val actions: FitnessActions
) : RecyclerView.Adapter<FitnessYouTubeAdapter.YouTubeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YouTubeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fitness_exercise_other, parent, false)
        return YouTubeViewHolder(view)
    }

    // Size of the list passed in; the adapter never adds or removes entries.
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: YouTubeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class YouTubeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(youTubeVideo: YouTubeVideo) {
            // The thumbnail loads only while the activity is alive. Otherwise the recycled view
            // keeps its previous image.
            itemView.iv_fitness_exercise_other.loadImage(youTubeVideo.thumbnailUrl)
            itemView.tv_fitness_exercise_other_name.text = youTubeVideo.title
            // Replaced on every bind so a recycled holder opens the video it currently shows.
            itemView.setOnClickListener {
                actions.youTube(youTubeVideo)
            }
        }
    }
}

// Loads the image with Glide on the UI thread, only while the hosting activity is alive.
private fun ImageView.loadImage(src: Any?) {
    val activity = getActivity(context)
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread {
            // Any scale type other than CENTER_CROP becomes CENTER_INSIDE.
            if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            val manager: RequestManager = Glide.with(this)
            // Sources of an unlisted type, and null, map to null and start no Glide request.
            val reqBuilder: RequestBuilder<*>? = when (src) {
                is Uri -> manager.load(src)
                is File -> manager.load(src)
                is Bitmap -> manager.load(src)
                is String -> manager.load(src)
                is Int -> manager.load(src)
                is Drawable -> manager.load(src)
                else -> null
            }
            if (reqBuilder != null) {
                // Queued on the view so into() runs after the current UI-thread task finishes.
                post { reqBuilder.into(this) }
            }
        }
    }
}
