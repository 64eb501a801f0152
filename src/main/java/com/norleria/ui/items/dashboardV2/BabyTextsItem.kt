/*
 * Fills a four-card dashboard tile with baby texts and wires each card's long touch to a dashboard
 * action. bind pulls four BabyText values out of element.texts with the babyTextParents,
 * babyTextBaby, babyTextActivity and babyTextAdvice helpers, sets the shared header, then hands
 * each card view to its own bind method. Each bind method sets the title, an optional subtitle, a
 * fixed icon through the private ImageView.load extension, and a LongTouchAnimation that passes
 * that card's text to actions.
 */
package com.norleria.ui.items.dashboardV2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.commons.getActivity
import com.norleria.imamma.baby_texts.babyTextActivity
import com.norleria.imamma.baby_texts.babyTextAdvice
import com.norleria.imamma.baby_texts.babyTextBaby
import com.norleria.imamma.baby_texts.babyTextParents
import com.norleria.imamma.baby_texts.models.business.BabyText
import com.norleria.models.domain.dashboardV2.BabyTextsElement
import com.norleria.ui.R
import com.norleria.ui.time
import com.norleria.ui.title
import com.norleria.ui.utils.animation.LongTouchAnimation
import com.norleria.ui.views.circularimageview.CircularImageView

import org.koin.core.component.KoinComponent

import java.io.File

/**
 * element is a var, so a caller can swap in a new BabyTextsElement before the next bind; every
 * card reads element.texts at bind time.
 */
class BabyTextsItem(
    var element: BabyTextsElement,
    private val actions: DashboardActions
) : DashboardItem<BabyTextsElement>(element, R.layout.item_dashboard_weekly_articles), KoinComponent{

    /**
     * Each card id is paired with exactly one text, so swapping two ids also swaps which action a
     * card fires.
     */
    override fun bind() {
        val parentsBabyText = element.texts.babyTextParents()
        val babyBabyText = element.texts.babyTextBaby()
        val activityBabyText = element.texts.babyTextActivity()
        val activitySuggestionText = element.texts.babyTextAdvice()

        itemView.findViewById<AppCompatTextView>(R.id.tv_your_week).text = resources.getString(R.string.im_baby_progress)

        itemView.findViewById<View>(R.id.cv_topleft).also { view ->
            bindParents(view, parentsBabyText)
        }

        itemView.findViewById<View>(R.id.cv_topright).also { view ->
            bindBaby(view, babyBabyText)
        }

        itemView.findViewById<View>(R.id.cv_bottomleft).also { view ->
            bindActivity(view, activityBabyText)
        }

        itemView.findViewById<View>(R.id.cv_bottomright).also { view ->
            bindSuggestion(view, activitySuggestionText)
        }
    }

    /**
     * Every lookup uses a safe call, so a card layout that lacks tv_title, tv_subtitle or
     * cim_image just skips that step instead of throwing.
     */
    private fun bindParents(view: View, parentsBabyText: BabyText) {
        view.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
            resources.getString(parentsBabyText.title.title())


        // The subtitle is written only when timeInfo is non-null; otherwise the text view keeps
        // whatever it already showed. The string resource from time() is formatted with number as
        // its argument.
        parentsBabyText.timeInfo?.let { timeInfo ->
            view.findViewById<AppCompatTextView>(R.id.tv_subtitle)?.text =
                resources.getString(timeInfo.time(), timeInfo.number)
        }

        view.findViewById<CircularImageView>(R.id.cim_image)?.also { iv ->
            val resource =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_parents_article, null)

            iv.load(resource)
        }

        // The lambda captures this card's BabyText, so the action receives the text from the bind
        // call that built it.
        LongTouchAnimation(
            root = view,
            clickAction = { actions.parentsBabyText(parentsBabyText) }
        )
    }

    /**
     * Follows the same steps as bindParents but with the baby icon and actions.babyBabyText.
     */
    private fun bindBaby(view: View, babyBabyText: BabyText) {
        view.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
            resources.getString(babyBabyText.title.title())


        babyBabyText.timeInfo?.let { timeInfo ->
            view.findViewById<AppCompatTextView>(R.id.tv_subtitle)?.text =
                resources.getString(timeInfo.time(), timeInfo.number)
        }

        view.findViewById<CircularImageView>(R.id.cim_image)?.also { iv ->
            val resource =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_baby_article, null)

            iv.load(resource)
        }

        LongTouchAnimation(
            root = view,
            clickAction = { actions.babyBabyText(babyBabyText) }
        )
    }

    /**
     * Follows the same steps as bindParents but with the activity icon and
     * actions.activityBabyText.
     */
    private fun bindActivity(view: View, activityBabyText: BabyText) {
        view.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
            resources.getString(activityBabyText.title.title())


        activityBabyText.timeInfo?.let { timeInfo ->
            view.findViewById<AppCompatTextView>(R.id.tv_subtitle)?.text =
                resources.getString(timeInfo.time(), timeInfo.number)
        }

        view.findViewById<CircularImageView>(R.id.cim_image)?.also { iv ->
            val resource =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_activity_article, null)

            iv.load(resource)
        }

        LongTouchAnimation(
            root = view,
            clickAction = {
                actions.activityBabyText(activityBabyText)
            }
        )
    }

    /**
     * Follows the same steps as bindParents but with the advice icon and
     * actions.activitySuggestionText.
     */
    private fun bindSuggestion(view: View, activitySuggestionText: BabyText) {
        view.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
            resources.getString(activitySuggestionText.title.title())


        activitySuggestionText.timeInfo?.let { timeInfo ->
            view.findViewById<AppCompatTextView>(R.id.tv_subtitle)?.text =
                resources.getString(timeInfo.time(), timeInfo.number)
        }

        view.findViewById<CircularImageView>(R.id.cim_image)?.also { iv ->
            val resource =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_advice_article, null)

            iv.load(resource)
        }

        LongTouchAnimation(
            root = view,
            clickAction = { actions.activitySuggestionText(activitySuggestionText) }
        )
    }


    /**
     * Returns false for every element, so no comparison ever reports this item as the same as
     * another.
     */
    override fun sameAs(other: BabyTextsElement?) = false
}

// Loads the source into the image with Glide on the UI thread, only while the hosting activity is alive.
private fun ImageView.load(src: Any?) {
    val activity = getActivity(context)
    // When getActivity yields null, or the activity is finishing or destroyed, the call returns
    // without loading anything.
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread {
            // CENTER_CROP is kept if already set; any other scale type, for example FIT_CENTER,
            // becomes CENTER_INSIDE.
            if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            val manager = Glide.with(this)
            // Each branch picks the matching Glide load overload. A null source, such as a null
            // result from ResourcesCompat.getDrawable, or any other type falls into else and
            // nothing is loaded.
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
                // post queues into() on the view's message queue, so the request starts on a later
                // turn, after this runnable has finished.
                post { reqBuilder.into(this) }
            }
        }
    }
}
