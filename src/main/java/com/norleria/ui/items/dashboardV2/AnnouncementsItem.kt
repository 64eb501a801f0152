/*
 * Announcement row that shows the first detail's text, an optional image loaded with Glide, and a
 * touch effect that opens the detail's link when there is one. sameAs compares detail lists by
 * content, image and link.
 */
package com.norleria.ui.items.dashboardV2

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norleria.commons.dp
import com.norleria.commons.getActivity
import com.norleria.models.domain.dashboardV2.AnnouncementsV2
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemAnnouncementsBinding
import com.norleria.ui.items.Item
import com.norleria.ui.utils.animation.HighlightTouchAnimation
import com.norleria.ui.utils.animation.LongTouchAnimation

class AnnouncementsItem(announcementsV2: AnnouncementsV2, val linkAction: (String) -> Unit) :
    Item<AnnouncementsV2>(announcementsV2, R.layout.item_announcements) {

    override fun bind() {
        // Only the first detail is shown. A null value or an empty list returns before any view is
        // touched.
        val details = it?.details ?: return
        val detail = details.firstOrNull() ?: return
        val binding = ItemAnnouncementsBinding.bind(itemView)
        binding.tvAnnouncements.text = detail.content
        val image = detail.image
        if (image.isNullOrBlank()) {
            binding.ivAnnouncements.visibility = View.GONE
        } else {
            binding.ivAnnouncements.visibility = View.VISIBLE
            val view: ImageView = binding.ivAnnouncements
            val activity = getActivity(view.context)
            // Only load while the hosting activity is still alive
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // An existing CENTER_CROP is kept; any other scale type becomes CENTER_INSIDE
                    // before loading.
                    if (view.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val request = Glide.with(view).load(image)
                        .placeholder(R.drawable.im_question_placeholder)
                        .error(R.drawable.im_question_placeholder)
                        .transform(FitCenter(), RoundedCorners(7.dp()))
                    view.post { request.into(view) }
                }
            }
        }
        val link = detail.link
        // Without a link the row still gets a highlight effect, but with an empty action. With a
        // link, a long touch passes it to linkAction.
        if (link.isNullOrBlank()) HighlightTouchAnimation(itemView) {}
        else LongTouchAnimation(itemView) { linkAction(link) }
    }

    override fun sameAs(other: Item<AnnouncementsV2>): Boolean {
        val newDetails = it?.details ?: emptyList()
        val oldDetails = other.it?.details ?: emptyList()
        // Both lists must have the same size, and each detail must have equal content, image and
        // link to the old detail at the same position. A null image or link matches only null.
        return newDetails.size == oldDetails.size && newDetails.zip(oldDetails).all { (newDetail, oldDetail) ->
            oldDetail.content == newDetail.content && oldDetail.image == newDetail.image &&
                oldDetail.link == newDetail.link
        }
    }
}
