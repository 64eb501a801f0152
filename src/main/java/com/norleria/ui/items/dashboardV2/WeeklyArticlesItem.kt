/*
 * Fills a dashboard card with four tiles for the current pregnancy week. bind() derives the week
 * and twin status from the pregnancy repository and stores them in fields. It then picks the
 * matching mother and child texts from the texts repository and hands each tile view to a bind
 * helper. Each helper sets the title, subtitle and image, and attaches a long-touch action that
 * calls back into DashboardActions. The private ImageView.load extension does all the image
 * loading, through Glide.
 */
package com.norleria.ui.items.dashboardV2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.commons.getActivity
import com.norleria.data.PregnancyRepository
import com.norleria.data.TextsRepository
import com.norleria.models.domain.dashboardV2.WeeklyArticlesElement
import com.norleria.models.domain.status.PregnancyWeekText
import com.norleria.models.enums.PregnancyWeekTextPregnancyType
import com.norleria.models.enums.PregnancyWeekTextType
import com.norleria.models.enums.ThisWeekType
import com.norleria.ui.R
import com.norleria.ui.models.status.ThisWeekElement
import com.norleria.ui.utils.animation.LongTouchAnimation
import com.norleria.ui.views.circularimageview.CircularImageView
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime

/**
 * Repositories are injected through Koin. The week and twin values cached by bind() are read later
 * by the tile helpers and their touch callbacks, so bind() must run first.
 */
class WeeklyArticlesItem(element: WeeklyArticlesElement, private val actions: DashboardActions) :
    DashboardItem<WeeklyArticlesElement>(
        element, R.layout.item_dashboard_weekly_articles
    ), KoinComponent {

    private val pregnancyRepository: PregnancyRepository by inject()
    private val textsRepository: TextsRepository by inject()
    private var lastUpdate: LocalDateTime? = null

    private var week: Int? = null
    private var twins: Boolean? = null
    private var pregnancyType: PregnancyWeekTextPregnancyType =
        PregnancyWeekTextPregnancyType.Unknown

    /**
     * Runs in full on every bind, resetting all cached values and rebinding every tile.
     */
    override fun bind() {
        lastUpdate = LocalDateTime.now()

        // The displayed week is one more than the completed weeks, clamped to 1..40. For example,
        // 12 completed weeks gives 13, 45 gives 40 and -3 gives 1.
        week = (pregnancyRepository.weeksInPregnancy + 1).coerceIn(1, 40)
        twins = pregnancyRepository.twins
        // A null twins value counts as Single, because only an explicit true selects the Twin
        // texts.
        pregnancyType = if (twins == true) PregnancyWeekTextPregnancyType.Twin
        else PregnancyWeekTextPregnancyType.Single

        // Compares the text's week, converted to Int, with the nullable week field. Only texts for
        // exactly this week survive.
        val weekTexts = textsRepository.pregnancyWeekTexts
            .filter { pregnancyWeekText ->  pregnancyWeekText.week.toInt() == week }

        val motherText = weekTexts.firstOrNull{
            (it.type ==  PregnancyWeekTextType.Mother) && it.pregnancyType == pregnancyType
        }

        val childText = weekTexts.firstOrNull{
            (it.type ==  PregnancyWeekTextType.Child) && it.pregnancyType == pregnancyType
        }

        // The mother and child tiles are shown or hidden together. If either text is missing for
        // this week and pregnancy type, both tiles are set to GONE.
        if (motherText != null && childText != null) {
            itemView.findViewById<View>(R.id.cv_topleft).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.cv_topright).visibility = View.VISIBLE

            itemView.findViewById<View>(R.id.cv_topleft).apply {
               bindMom(this, motherText)
            }

            itemView.findViewById<View>(R.id.cv_topright).apply {
                bindChild(this, childText)
            }
        } else {
            itemView.findViewById<View>(R.id.cv_topleft).visibility = View.GONE
            itemView.findViewById<View>(R.id.cv_topright).visibility = View.GONE
        }

        // The activity and suggestion tiles do not depend on week texts, so they are always bound.
        itemView.findViewById<View>(R.id.cv_bottomleft).apply {
            bindActivity(this)
        }

        itemView.findViewById<View>(R.id.cv_bottomright).apply {
            bindSuggestion(this)
        }
    }

    /**
     * When the text has no image resource, the ThisWeekElement is built with 0 as its image value.
     */
    private fun bindMom(view: View, motherText: PregnancyWeekText) {
        val item =  ThisWeekElement(
            ThisWeekType.Mom,
            R.string.im_status_dashboard_mom_title,
            R.string.im_status_dashboard_mom_cta,
            motherText.getImageResource(resources) ?: 0,
            motherText
        )
        view.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
            resources.getString(R.string.im_pregnancy_mother)
        view.findViewById<AppCompatTextView>(R.id.tv_subtitle)?.text =
            resources.getString(R.string.im_pregnancy_week, week)

        view.findViewById<CircularImageView>(R.id.cim_image)?.apply {
            load(item.backgroundRes)
        }
        // A long touch opens the article for this exact mother text, which the callback captures.
        LongTouchAnimation(view, clickAction = { actions.pregnancyArticle(motherText) })
    }

    private fun bindChild(view: View, childText: PregnancyWeekText) {
        val item =  ThisWeekElement(
            ThisWeekType.Child,
            R.string.im_status_dashboard_child_title,
            R.string.im_status_dashboard_child_cta,
            childText.getImageResource(resources) ?: 0,
            childText
        )
        // The title is plural only when twins is explicitly true.
        view.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
        resources.getString(
                if (twins == true) R.string.im_pregnancy_childs else R.string.im_pregnancy_child
            )
        view.findViewById<AppCompatTextView>(R.id.tv_subtitle)?.text =
            resources.getString(R.string.im_pregnancy_week, week)

        view.findViewById<CircularImageView>(R.id.cim_image)?.apply {
            load(item.backgroundRes)
        }
        LongTouchAnimation(view, clickAction = { actions.childArticle(childText) })
    }

    /**
     * The subtitle recomputes the week from the repository with the same formula as bind(). The
     * touch action, however, reads the cached week field.
     */
    private fun bindActivity(view: View) {
        val subTitle = resources.getString(R.string.im_pregnancy_week, (pregnancyRepository.weeksInPregnancy + 1).coerceIn(1, 40))

        view.findViewById<CircularImageView>(R.id.cim_image)?.apply {
            load(R.drawable.ic_activities_week)
        }
        view.findViewById<AppCompatTextView>(R.id.tv_title).text =
            resources.getString(R.string.im_pregnancy_info_activity)
        view.findViewById<AppCompatTextView>(R.id.tv_subtitle).text = subTitle
        // The week field is nullable, so the article action is skipped until bind() has set it.
        LongTouchAnimation(view, clickAction = {
            week?.run { actions.activityArticle(this) }
        })
    }

    private fun bindSuggestion(view: View) {
        val subTitle = resources.getString(R.string.im_pregnancy_week, (pregnancyRepository.weeksInPregnancy + 1).coerceIn(1, 40))

        view.findViewById<CircularImageView>(R.id.cim_image)?.apply {
            load(R.drawable.ic_advice_week)
        }
        view.findViewById<AppCompatTextView>(R.id.tv_title).text =
            resources.getString(R.string.im_pregnancy_info_suggestion)

        view.findViewById<AppCompatTextView>(R.id.tv_subtitle).text = subTitle

        // As with the activity tile, nothing happens on touch while week is still null.
        LongTouchAnimation(view, clickAction = {
            week?.run { actions.suggestionArticle(this) }
        })
    }

    /**
     * Always returns false, so any comparison reports this item as different from every element.
     */
    override fun sameAs(other: WeeklyArticlesElement?): Boolean = false
}

// Loads the source with Glide on the UI thread, only while the hosting activity is alive
private fun ImageView.load(src: Any?) {
    // Does nothing when no activity is found or the activity is finishing or destroyed. This
    // avoids starting a Glide request against a dead host.
    val activity = getActivity(context)
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread {
            // Any scale type other than CENTER_CROP is replaced with CENTER_INSIDE.
            if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            val manager = Glide.with(this)
            // Only the listed source types start a request. Any other value, including null,
            // leaves the image unchanged.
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
                // Posting to the view's queue delays the into() call until the view has handled
                // its pending work.
                post { reqBuilder.into(this) }
            }
        }
    }
}
