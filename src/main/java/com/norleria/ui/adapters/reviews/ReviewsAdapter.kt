/*
 * Shows a fixed list of ReviewsDetail items as cards with an image, a title and a subtitle, and
 * reports a long touch on the card image back to the caller through action. onBindViewHolder
 * assigns each field to a holder property whose setter writes straight into the matching view, so
 * assigning a property is what updates the screen; bind then attaches the touch handling. Images
 * go through Glide only while the view's activity is alive, center-cropped with rounded corners.
 */
package com.norleria.ui.adapters.reviews

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norleria.commons.dp
import com.norleria.commons.getActivity
import com.norleria.models.domain.dashboardV2.ReviewsDetail
import com.norleria.ui.databinding.ItemReviewsBinding
import com.norleria.ui.utils.animation.LongTouchAnimation
import java.io.File

class ReviewsAdapter(
    private val reviewsDetail: List<ReviewsDetail>,
    private val action: (ReviewsDetail) -> Unit = {}
) : RecyclerView.Adapter<ReviewsAdapter.ReviewsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsViewHolder =
        ReviewsViewHolder(ItemReviewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = reviewsDetail.size
    override fun onBindViewHolder(holder: ReviewsViewHolder, position: Int) {
        holder.apply {
            val reviewsDetailElement = reviewsDetail[position]
            image = reviewsDetailElement.image
            title = reviewsDetailElement.title
            subtitle = reviewsDetailElement.subtitle
            bind(reviewsDetailElement)
        }
    }

    inner class ReviewsViewHolder(private val binding: ItemReviewsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Setting this starts an image load into ivReviewImage; when getActivity returns null or
         * the activity is finishing or destroyed, the value is stored but nothing is loaded.
         */
        var image = ""
            set(value) {
                field = value
                with(binding.ivReviewImage) {
                    val src: Any = field
                    val activity = getActivity(context)
                    // Only load while the hosting activity is still alive
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread {
                            // CENTER_CROP is left alone, and every other scale type is forced to
                            // CENTER_INSIDE before the load.
                            if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                                scaleType = ImageView.ScaleType.CENTER_INSIDE
                            }
                            val manager = Glide.with(this)
                            val loaded: RequestBuilder<*>? = when (src) {
                                is Uri -> manager.load(src)
                                is File -> manager.load(src)
                                is Bitmap -> manager.load(src)
                                is String -> manager.load(src)
                                is Int -> manager.load(src)
                                is Drawable -> manager.load(src)
                                else -> null
                            }
                            if (loaded != null) {
                                // CenterCrop runs before RoundedCorners, so the corners are cut
                                // from the already cropped image, with the radius taken from
                                // 15.dp().
                                val reqBuilder = loaded.transform(CenterCrop(), RoundedCorners(15.dp()))
                                // into is posted, so it runs in a later task on the view's message
                                // queue rather than inside the current runOnUiThread block.
                                post { reqBuilder.into(this) }
                            }
                        }
                    }
                }
            }

        var title = ""
            set(value) {
                field = value
                binding.tvReviewTitle.text = field
            }

        var subtitle = ""
            set(value) {
                field = value
                binding.tvReviewSubtitle.text = field
            }

        /**
         * Runs on every bind, so each time a new LongTouchAnimation is built on cvReviewImage with
         * a callback that passes this element to the adapter's action.
         */
        fun bind(reviewsDetailElement: ReviewsDetail) {
            with(binding.cvReviewImage) {
                LongTouchAnimation(this) { action(reviewsDetailElement) }
            }
        }
    }
}
