/*
 * Renders a contest card from the first detail of a Contest element, loading its image with Glide
 * and registering native tracking for the card. bind returns early when there is no element or no
 * first detail, leaving the view as it was. A long-touch first reports a click on the tracking
 * view and then runs the supplied action, in that order.
 */
package com.norleria.ui.items.dashboardV2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.commons.getActivity
import com.norleria.imamma.NativeTrackingEvents
import com.norleria.models.domain.dashboardV2.Contest
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemDashboardContestBinding
import com.norleria.ui.utils.animation.LongTouchAnimation
import org.koin.core.component.KoinComponent
import java.io.File

class ContestItem(
    private val nativeLogicProvider: NativeLogicProvider,
    contest: Contest,
    private val action: () -> Unit
) : DashboardItem<Contest>(contest, R.layout.item_dashboard_contest), KoinComponent {

    override fun bind() {
        val detail = detail ?: return
        val contestDetail = detail.details.firstOrNull() ?: return
        val binding = ItemDashboardContestBinding.bind(itemView)
        // Tracking is set up before the image loads, keyed by the element's index, with the
        // CardContest event value.
        nativeLogicProvider.initFor(
            detail.index, root, binding.ntDashboardContest, NativeTrackingEvents.CardContest.value
        )

        val image: ImageView = binding.ivDashboardContest
        // The image value is passed as is; the when below chooses the Glide overload by its
        // runtime type, and a null or unsupported value makes no request.
        val src: Any? = contestDetail.image
        val activity = getActivity(image.context)
        // The image is only requested while the hosting activity is alive
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                if (image.scaleType != ImageView.ScaleType.CENTER_CROP) {
                    image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                val manager: RequestManager = Glide.with(image)
                val reqBuilder: RequestBuilder<Drawable>? = when (src) {
                    is Uri -> manager.load(src)
                    is File -> manager.load(src)
                    is Bitmap -> manager.load(src)
                    is String -> manager.load(src)
                    is Int -> manager.load(src)
                    is Drawable -> manager.load(src)
                    else -> null
                }
                if (reqBuilder != null) {
                    // Posting defers into until the view processes its queue, after the current UI
                    // work.
                    image.post { reqBuilder.into(image) }
                }
            }
        }

        LongTouchAnimation(binding.root) {
            binding.ntDashboardContest.click()
            action()
        }
    }

    /**
     * Equal elements match at once; otherwise the first details' images are compared, with a
     * missing element, detail or image treated as no image, so two contests without images count
     * as the same.
     */
    override fun sameAs(other: Contest?): Boolean =
        detail == other || (detail?.details?.firstOrNull()?.image ?: "").contentEquals(other?.details?.firstOrNull()?.image ?: "")
}
