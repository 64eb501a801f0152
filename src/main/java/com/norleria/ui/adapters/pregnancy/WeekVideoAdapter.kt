/*
 * Shows one row per VideoWeek, with a remote thumbnail and a week label, and a tap calls
 * actions.play with that week number. Each bind sets the image request, the text and the listener
 * from the current item, so recycled rows only ever reflect the week now bound.
 */
package com.norleria.ui.adapters.pregnancy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norleria.business.actions.pregnancy.VideosActions
import com.norleria.commons.getActivity
import com.norleria.models.domain.videos.VideoWeek
import com.norleria.ui.R
import com.norleria.ui.views.roundedimageview.RoundedImageView

class WeekVideoAdapter(private val weekVideos: List<VideoWeek>, private val actions: VideosActions) :
    RecyclerView.Adapter<WeekVideoAdapter.WeekVideoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekVideoViewHolder {
        return WeekVideoViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_video_week, parent, false)
        )
    }

    override fun getItemCount() = weekVideos.size

    override fun onBindViewHolder(holder: WeekVideoViewHolder, position: Int) {
        holder.bind(weekVideos[position])
    }

    inner class WeekVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(videoWeek: VideoWeek) {
            val imageView: ImageView = itemView.findViewById<RoundedImageView>(R.id.iv_video_week_image)
            // The thumbnail address depends only on the week number, so week 12 loads the file
            // ending thumb_video_week_12.png.
            val thumbnailUrl = "https://static.media.example/video_weeks/thumb_video_week_${videoWeek.week}.png"
            // Load the thumbnail with Glide only while the hosting activity is still alive
            val activity = getActivity(imageView.context)
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // A CENTER_CROP scale type is kept, and any other scale type becomes
                    // CENTER_INSIDE before loading.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val requestBuilder = Glide.with(imageView).load(thumbnailUrl)
                    // The request is built first, but into() runs from the view's message queue
                    // once this block has returned.
                    imageView.post { requestBuilder.into(imageView) }
                }
            }

            // The week number is passed as the format argument of the string resource.
            itemView.findViewById<AppCompatTextView>(R.id.tv_video_week).text =
                itemView.context.getString(R.string.im_pregnancy_video_week, videoWeek.week)

            itemView.setOnClickListener {
                actions.play(videoWeek.week)
            }
        }
    }
}
