/*
 * Shows ReviewsElement entries as detailed review cards with a title, an award, an image, a
 * summary, a description, a buy box holding the title and brand, and a "more" text whose click
 * passes the element to action. onBindViewHolder assigns each field to a holder property whose
 * setter writes the matching view, then tints the award label with the adapter's colorReview. The
 * image setter loads through Glide only while the hosting activity is alive, and adds no
 * transform.
 */
package com.norleria.ui.adapters.reviews

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.commons.getActivity
import com.norleria.models.domain.dashboardV2.ReviewsElement
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemReviewDetailBinding
import java.io.File

/**
 * colorReview must be a resolved color int, not a resource id, because it goes straight to
 * setBackgroundColor.
 */
class ReviewsDetailAdapter(
    private val colorReview: Int,
    private val reviewsDetail: List<ReviewsElement>,
    private val action: (ReviewsElement) -> Unit = {}
) : RecyclerView.Adapter<ReviewsDetailAdapter.ReviewsDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsDetailViewHolder =
        ReviewsDetailViewHolder(ItemReviewDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = reviewsDetail.size
    override fun onBindViewHolder(holder: ReviewsDetailViewHolder, position: Int) {
        holder.apply {
            val reviewsDetailElement = reviewsDetail[position]
            title = reviewsDetailElement.title
            award = reviewsDetailElement.award
            image = reviewsDetailElement.image
            summary = reviewsDetailElement.summary
            description = reviewsDetailElement.description
            // The buy box reuses the element's title, so the same text appears in two views.
            titleBuyBox = reviewsDetailElement.title
            brandBuyBox = reviewsDetailElement.brand
            // A view holds a single click listener, so setting it on every bind replaces the one
            // left from the holder's earlier element, and a recycled card reports the element it
            // now shows.
            itemView.findViewById<AppCompatTextView>(R.id.tv_review_more).setOnClickListener {
                action(reviewsDetailElement)
            }
        }
        // Every holder gets the same colorReview, and it is applied again on each bind, after all
        // text fields are set.
        holder.setColorReview()
    }

    // Inner so the holder can read the adapter's colorReview.
    inner class ReviewsDetailViewHolder(private val binding: ItemReviewDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var title = ""
            set(value) {
                field = value
                binding.tvReviewTitle.text = field
            }

        var award = ""
            set(value) {
                field = value
                binding.tvReviewAward.text = field
            }
        /**
         * Setting this loads the string through Glide into imReviewImage, but only when
         * getActivity returns an activity that is neither finishing nor destroyed; otherwise the
         * value is stored and the view keeps whatever it showed before.
         */
        var image = ""
            set(value) {
                field = value
                with(binding.imReviewImage) {
                    val src: Any = field
                    val activity = getActivity(context)
                    // Only load while the hosting activity is still alive
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread {
                            // CENTER_CROP is left untouched, and every other scale type becomes
                            // CENTER_INSIDE.
                            if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                                scaleType = ImageView.ScaleType.CENTER_INSIDE
                            }
                            val manager = Glide.with(this)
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
                                // No transform is added, so the image is drawn with the view's
                                // scale type; into runs in a task posted to the view's queue.
                                post { reqBuilder.into(this) }
                            }
                        }
                    }
                }
            }

        var summary = ""
            set(value) {
                field = value
                binding.tvReviewSummary.text = field
            }

        var description = ""
            set(value) {
                field = value
                binding.tvReviewDescription.text = field
            }

        var titleBuyBox = ""
            set(value) {
                field = value
                binding.tvReviewBuyTitle.text = field
            }

        var brandBuyBox = ""
            set(value) {
                field = value
                binding.tvReviewBuyBrand.text = field
            }

        fun setColorReview() {
            binding.tvReviewAward.setBackgroundColor(colorReview)
        }

    }
}
