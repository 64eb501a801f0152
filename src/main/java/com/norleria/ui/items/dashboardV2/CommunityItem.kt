/*
 * Renders the dashboard community card, with a chat tile and a questions tile taken from the first
 * entry of the element's details list. bind wires the card's action link to
 * DashboardActions.community. It then fills each tile only when that first entry carries the
 * matching chat or qna object. Each tile loads a fixed drawable through Glide and routes a
 * long-touch to the matching action. sameAs decides whether two community elements render alike by
 * comparing selected fields of their first entries.
 */
package com.norleria.ui.items.dashboardV2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.commons.getActivity
import com.norleria.models.domain.dashboardV2.CommunityDetailChat
import com.norleria.models.domain.dashboardV2.CommunityDetailQNA
import com.norleria.models.domain.dashboardV2.CommunityV2
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemDashboardCommunityBinding
import com.norleria.ui.utils.animation.LongTouchAnimation
import java.io.File

class CommunityItem(var element: CommunityV2, private val actions: DashboardActions) :
    DashboardItem<CommunityV2>(element, R.layout.item_dashboard_community) {

    /**
     * Rebinds the existing item view on every call; a tile whose chat or qna is null is not
     * touched, so it keeps what the layout or an earlier bind set.
     */
    override fun bind() {
        val binding = ItemDashboardCommunityBinding.bind(itemView)

        binding.tvItemAction.setOnClickListener {
            actions.community()
        }

        element.details.firstOrNull()?.chat?.let { chat(binding, it) }
        element.details.firstOrNull()?.qna?.let { qna(binding, it) }
    }

    /**
     * Only the first details entry is compared, by chat id and name and qna category and category
     * name; a null other gives false, and two elements whose first entries both lack chat and qna
     * count as the same.
     */
    override fun sameAs(other: CommunityV2?): Boolean =
        other != null && element.details.firstOrNull()?.chat?.id == other?.details?.firstOrNull()?.chat?.id &&
                element.details.firstOrNull()?.chat?.name == other?.details?.firstOrNull()?.chat?.name &&
                element.details.firstOrNull()?.qna?.category == other?.details?.firstOrNull()?.qna?.category &&
                element.details.firstOrNull()?.qna?.categoryName == other?.details?.firstOrNull()?.qna?.categoryName

    private fun chat(
        binding: ItemDashboardCommunityBinding,
        chat: CommunityDetailChat
    ) {
        val image: ImageView = binding.cvChat.cimImage
        // The source is a fixed drawable resource, so the chat tile's image never depends on the
        // chat data.
        val src: Any? = R.drawable.ic_dashboard_chat
        val activity = getActivity(image.context)
        // The image is only requested while the hosting activity is alive
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                // A CENTER_CROP scale type already set is kept; any other is replaced by
                // CENTER_INSIDE so the icon fits without cropping.
                if (image.scaleType != ImageView.ScaleType.CENTER_CROP) {
                    image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                val manager: RequestManager = Glide.with(image)
                // src is typed Any?, so the when picks the Glide load overload by runtime type; a
                // resource id takes the Int branch, and an unsupported type gives null and no
                // request.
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
                    // into is posted to the view's queue, so the request starts after work already
                    // queued on the UI thread.
                    image.post { reqBuilder.into(image) }
                }
            }
        }


        binding.cvChat.tvTitle.setText(R.string.im_dashboard_community_chat)
        binding.cvChat.tvSubtitle.text = chat.name
        // The long-touch hands the same chat object bound here to actions.chat.
        LongTouchAnimation(binding.cvChat.root) {
            actions.chat(chat)
        }
    }

    private fun qna(
        binding: ItemDashboardCommunityBinding,
        qna: CommunityDetailQNA
    ) {
        val image: ImageView = binding.cvQuestions.cimImage
        // Same loading path as the chat tile, with the questions drawable as the fixed source.
        val src: Any? = R.drawable.ic_dashboard_qna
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
                    image.post { reqBuilder.into(image) }
                }
            }
        }


        binding.cvQuestions.tvTitle.setText(R.string.im_dashboard_community_question)
        // The subtitle is a fixed string; the qna object is used only as the argument passed to
        // actions.qna.
        binding.cvQuestions.tvSubtitle.setText(R.string.im_dashboard_community_question_open)
        LongTouchAnimation(binding.cvQuestions.root) {
            actions.qna(qna)
        }
    }
}
