/*
 * Shows the pregnancy summary card on the dashboard. bind reads the bound element, sets up a
 * long-touch animation that calls the pregnancy action, fills in the name, month and
 * gestational-age texts, applies a theme background, and loads a month- and twins-dependent image
 * through Glide. sameAs compares the displayed fields, so an unchanged summary can be recognized.
 */
package com.norleria.ui.items.dashboardV2

import android.widget.ImageView
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.commons.getActivity
import com.norleria.data.string
import com.norleria.models.domain.dashboardV2.DashboardV2Element
import com.norleria.models.domain.dashboardV2.PregnancySummaryV2
import com.norleria.ui.R
import com.norleria.ui.getFetusSizeImage
import com.norleria.ui.resources.pregnancy.PregnancyThemeResources
import com.norleria.ui.utils.animation.LongTouchAnimation
import java.io.File
import org.koin.core.component.KoinComponent

class PregnancyItem(
    private val element: PregnancySummaryV2,
    private val actions: DashboardActions
): DashboardItem<DashboardV2Element>(element, R.layout.item_dashboard_pregnancy_summary),
    KoinComponent {

    override fun bind() {
        val res = itemView.resources
        // The base item's bound value is cast here rather than using the constructor's element;
        // when it is not a PregnancySummaryV2, nothing is bound and the views keep their previous
        // content.
        val pregnancy = it as? PregnancySummaryV2 ?: return
        LongTouchAnimation(itemView.findViewById<MaterialCardView>(R.id.cv_pregnancy_summary)) { actions.pregnancy() }
        val theme = PregnancyThemeResources.fromType(pregnancy.theme)
        val monthsMessage = res.getString(R.string.im_dashboard_pregnancy_summary_month, pregnancy.monthsInPregnancy)
        val names = pregnancy.names
        itemView.findViewById<AppCompatTextView>(R.id.tv_child_name)?.apply {
            // A null, empty or whitespace-only name such as "  " falls back to the generic
            // pregnancy label.
            if (names != null && names.isNotBlank()) {
                text = names
            } else {
                setText(R.string.im_pregnancy_my)
            }
        }
        itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_months).text = monthsMessage
        // A null gestational age sets the text to null, so the view shows nothing.
        itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_weeks_days).text = pregnancy.gestationalAge?.string(res)
        itemView.findViewById<ConstraintLayout>(R.id.main_constraint_layout).background = ResourcesCompat.getDrawable(res, theme.resource, null)

        itemView.findViewById<AppCompatImageView>(R.id.iv_pregnancy_summary).run imageView@{
            val source: Any? = getFetusSizeImage(pregnancy.monthsInPregnancy, pregnancy.twins)
            // ensure we have an activity and it's in a valid state
            val activity = getActivity(context)
            // Returning here skips only the image load; the texts and background above have
            // already been set.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return@imageView
            // run on UI thread
            activity.runOnUiThread {
                // keep center-crop, otherwise fall back to center-inside
                if (scaleType != ImageView.ScaleType.CENTER_CROP) scaleType = ImageView.ScaleType.CENTER_INSIDE
                // load into the view from a posted runnable
                Glide.with(this)
                    .run {
                        // Glide's load is overloaded by argument type, so the source is matched to
                        // pick an overload. Any other type, including null, gives null, so the
                        // safe call below skips loading and the view keeps its previous image.
                        when (source) {
                            is String -> load(source)
                            is Bitmap -> load(source)
                            is Drawable -> load(source)
                            is Uri -> load(source)
                            is File -> load(source)
                            is Int -> load(source)
                            else -> null
                        }
                    }
                    ?.run { post { into(this@imageView) } }
            }
        }
    }

    /**
     * Every pair must be equal. A null other always returns false, because the element's theme
     * ordinal is never null while the other side's becomes null.
     */
    override fun sameAs(other: DashboardV2Element?): Boolean {
        val pregnancy = other as PregnancySummaryV2?
        return listOf(
            pregnancy?.fetusSize?.id to element.fetusSize?.id,
            pregnancy?.monthsInPregnancy to element.monthsInPregnancy,
            pregnancy?.gestationalAge to element.gestationalAge,
            pregnancy?.names to element.names,
            pregnancy?.theme?.ordinal to element.theme.ordinal,
            pregnancy?.twins to element.twins
        ).all { it.first == it.second }
    }
}
