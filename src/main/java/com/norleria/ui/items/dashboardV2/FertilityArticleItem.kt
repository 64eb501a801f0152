/*
 * Shows one fertility article card on the dashboard. bind takes the current element and calls
 * init, which sends its title and image URL through property setters that write straight into the
 * views. It then calls setup, which sets what is visible and wires the card touch. Everything
 * reads the element through getIt(), so nothing happens when it is null. A click on the row and a
 * long-touch on the card both end in clicked, which passes the article to DashboardActions.
 */
package com.norleria.ui.items.dashboardV2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.commons.getActivity
import com.norleria.models.domain.dashboardV2.FertilityArticleElement
import com.norleria.models.enums.PeriodPhase
import com.norleria.ui.R
import com.norleria.ui.items.Item
import com.norleria.ui.utils.animation.LongTouchAnimation
import java.io.File

class FertilityArticleItem(
    element: FertilityArticleElement,
    private val actions: DashboardActions,
) : Item<FertilityArticleElement>(element, R.layout.item_dashboard_fertility_article) {

    /**
     * Holds the last title that was set; each assignment, including null, is copied straight into
     * tv_article_title.
     */
    var title: String? = ""
        set(value) {
            field = value
            itemView.findViewById<AppCompatTextView>(R.id.tv_article_title).text = title
        }

    /**
     * Each assignment starts an image load into iv_article_image; assigning null makes the when
     * fall to else, so no Glide request is made.
     */
    var imageUrl: String? = ""
        set(value) {
            field = value

            val view = itemView.findViewById<ImageView>(R.id.iv_article_image)
            val src: Any? = imageUrl
            val activity = getActivity(view.context)
            // Load only while the hosting activity is still alive
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // A CENTER_CROP already set on the view is kept; any other scale type becomes
                    // CENTER_INSIDE before loading.
                    if (view.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val manager = Glide.with(view)
                    val reqBuilder = when (src) {
                        is Uri -> manager.load(src)
                        is File -> manager.load(src)
                        is Bitmap -> manager.load(src)
                        is String -> manager.load(src)
                        is Int -> manager.load(src)
                        is Drawable -> manager.load(src)
                        else -> null
                    }
                    if (reqBuilder != null) {
                        // into() is posted, so it runs after work already queued on the view, such
                        // as a pending layout pass.
                        view.post { reqBuilder.into(view) }
                    }
                }
            }
        }

    override fun bind() {
        it?.let {
            init(it)
            setup()
        }
    }

    /**
     * Items match by fertilityText id; two elements without fertilityText both give null and so
     * count as the same.
     */
    override fun sameAs(other: Item<FertilityArticleElement>): Boolean =
        it?.fertilityText?.id == other.it?.fertilityText?.id

    private fun setup() {
        // In the Abort phase the heading and subtitle are hidden, while the article card itself
        // stays visible.
        val hideViews = it?.fertilityText?.phase == PeriodPhase.Abort

        itemView.findViewById<AppCompatTextView>(R.id.tv_title).isVisible = !hideViews
        itemView.findViewById<AppCompatTextView>(R.id.tv_subtitle).isVisible = !hideViews

        itemView.findViewById<CardView>(R.id.cv_article).run {
            LongTouchAnimation(this) {
                clicked()
            }
        }
    }

    fun init(element: FertilityArticleElement) {
        title = element.fertilityText?.title
        // The title is set before the image, and the row click goes to the same handler as the
        // card's long-touch.
        itemView.setOnClickListener { clicked() }
        imageUrl = element.fertilityText?.imageUrl
    }

    /**
     * A null fertilityText makes every tap do nothing.
     */
    private fun clicked() {
        it?.fertilityText?.let {
            actions.fertilityArticle(it)
        }
    }
}
