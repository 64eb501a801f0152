/*
 * Renders one dashboard question card. bind takes the first detail of the QuestionV2 and assigns
 * its values to properties whose setters write each value straight into the matching view of
 * itemView, so assigning a property is what updates the screen. After those assignments, init adds
 * the long-press handler that calls actions.question and shows or hides the attached photo. Every
 * image goes through loadImage, which picks the Glide load overload from the source's runtime type
 * and only starts while the hosting activity is alive. sameAs treats two items as equal when their
 * first details share an id.
 */
package com.norleria.ui.items.dashboardV2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.card.MaterialCardView
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.commons.getActivity
import com.norleria.commons.toSeconds
import com.norleria.imamma.community.enums.toComponentQnaCategory
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory
import com.norleria.models.domain.dashboardV2.QuestionV2
import com.norleria.ui.R
import com.norleria.ui.getCategoryIcon
import com.norleria.ui.utils.animation.LongTouchAnimation
import com.norleria.ui.utils.timeago.TimeAgo
import com.norleria.ui.views.autofit.AppCompatAutofitTextView
import com.norleria.ui.views.circularimageview.CircularImageView
import java.io.File
import org.threeten.bp.LocalDateTime

class QnaItem(
    element: QuestionV2,
    private val actions: DashboardActions
) : DashboardItem<QuestionV2>(element, R.layout.item_dashboard_question) {

    var username: String = ""
        set(value) {
            field = value
            itemView.findViewById<AppCompatTextView>(R.id.tv_question_username).text =
                resources.getString(R.string.im_dashboard_question_username, value)
        }

    var time: Int = 0
        set(value) {
            // The creation time is in seconds and is clamped to the current time, so a value ahead
            // of the device clock shows as "now": 1700000100 against a clock of 1700000000 is
            // stored as 1700000000. It is then multiplied by 1000L to give milliseconds for
            // TimeAgo.
            field = value.coerceAtMost(LocalDateTime.now().toSeconds(false))
            itemView.findViewById<AppCompatAutofitTextView>(R.id.tv_question_time).text =
                TimeAgo.using(field * 1000L)
        }

    var content: String = ""
        set(value) {
            field = value
            itemView.findViewById<AppCompatTextView>(R.id.tv_question_content).text = field
        }

    private var answers: Int = 0
        set(value) {
            field = value
            itemView.findViewById<AppCompatTextView>(R.id.tv_question_comments).text =
                field.toString()
            // A zero count is hidden with INVISIBLE, which keeps the view's space in the layout,
            // unlike GONE.
            itemView.findViewById<AppCompatTextView>(R.id.tv_question_comments).visibility =
                if (field == 0) View.INVISIBLE else View.VISIBLE
        }

    private var avatarUrl: String = ""
        set(value) {
            field = value
            itemView.findViewById<CircularImageView>(R.id.iv_question_avatar).loadImage(field) {
                it.placeholder(R.drawable.ic_avatar_female_rounded_placeholder_community_v2)
                    .error(R.drawable.ic_avatar_female_rounded_placeholder_community_v2)
            }
        }

    var category: String = ""
        set(value) {
            field = value
            // The raw category string is mapped to a business category, then to a component
            // category, and then to an icon. The all-category drawable is used as the placeholder
            // and as the error image.
            BusinessQnaCategory.fromValue(value).toComponentQnaCategory().getCategoryIcon().also { icon ->
                itemView.findViewById<AppCompatImageView>(R.id.iv_question_category).loadImage(icon) {
                    it.placeholder(R.drawable.ic_all_category_community_v2)
                        .error(R.drawable.ic_all_category_community_v2)
                }
            }
        }

    override fun bind() {
        // If detail is null or has no details, nothing is assigned and the views keep their
        // previous content. Only the first detail is ever shown.
        detail?.let { question ->
            question.details.firstOrNull()?.apply {
                avatarUrl = user.pictureUrl
                time = created
                username = user.username
                answers = commentsCount
                this@QnaItem.content = content
                this@QnaItem.category = category
                // init runs last and receives the whole question, not just the first detail.
                init(question)
            }
        }
    }

    override fun sameAs(other: QuestionV2?): Boolean {
        // Only first-detail ids are compared. If neither side has a first detail, null == null
        // makes the items match.
        return detail?.details?.firstOrNull()?.id == other?.details?.firstOrNull()?.id
    }

    /**
     * The question must have at least one detail, because first() throws on an empty list. bind
     * only calls this after firstOrNull has found one.
     */
    fun init(question: QuestionV2) {
        itemView.findViewById<MaterialCardView>(R.id.cv_dashboard_question).apply {
            LongTouchAnimation(this) { actions.question(question) }
        }

        question.details.first().image.also {
            // A null or blank image removes the photo with GONE so the card collapses. Otherwise
            // VISIBLE is set explicitly before loading.
            if (it.isNullOrBlank()) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_question_photo).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_question_photo).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.iv_question_photo).apply {
                    loadImage(question.details.first().image) { request ->
                        request.placeholder(R.drawable.im_question_placeholder)
                            .error(R.drawable.im_question_placeholder)
                            .transform(CenterCrop(), RoundedCorners(25))
                    }
                }
            }
        }
    }

    // Loads the source with Glide on the UI thread, only while the hosting activity is alive
    private fun ImageView.loadImage(
        src: Any?,
        options: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable>
    ) {
        val activity = getActivity(context)
        // Glide refuses to start a load for a destroyed activity, so the load is skipped when no
        // activity is found or the activity is finishing or destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                // Any scale type other than CENTER_CROP is replaced with CENTER_INSIDE before
                // loading.
                if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                val manager = Glide.with(this)
                // A source of any other type, or null, gives no request, and nothing is loaded.
                val request = when (src) {
                    is Uri -> manager.load(src)
                    is File -> manager.load(src)
                    is Bitmap -> manager.load(src)
                    is String -> manager.load(src)
                    is Int -> manager.load(src)
                    is Drawable -> manager.load(src)
                    else -> null
                }
                if (request != null) {
                    val builder = options(request)
                    // into() is posted to the view's message queue, so it runs after the work
                    // already queued there.
                    post { builder.into(this) }
                }
            }
        }
    }
}
