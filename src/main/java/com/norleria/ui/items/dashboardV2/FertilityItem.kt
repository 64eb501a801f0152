/*
 * Binds a FertilitySummary to the dashboard fertility card. bind() fills in the weekday, the day
 * of month and two phase texts, then picks a phase label and three images (background, rotating
 * effect, shadow) from the menstrual delay and the day type. Every image goes through loadGlide,
 * which acts only while the hosting activity is alive and hands the request to Glide on the UI
 * thread. bind() also records periodsLastUpdate in lastUpdate, which sameAs later compares with
 * another item's summary, so sameAs returns false until bind has run. A long touch on the card
 * calls actions.fertility(), and animateEffect keeps the effect layer spinning.
 */
package com.norleria.ui.items.dashboardV2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.business.isEqualOrBefore
import com.norleria.commons.getActivity
import com.norleria.commons.spToPxF
import com.norleria.models.domain.dashboardV2.FertilitySummary
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.ui.R
import com.norleria.ui.items.Item
import com.norleria.ui.utils.animation.LongTouchAnimation
import com.norleria.ui.views.autofit.AppCompatAutofitTextView
import org.koin.core.component.KoinComponent
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.TextStyle
import java.io.File
import java.util.Locale

class FertilityItem(
    element: FertilitySummary,
    private val actions: DashboardActions
) : Item<FertilitySummary>(element, R.layout.item_status_fertility), KoinComponent {

    /**
     * Copy of the bound summary's periodsLastUpdate; it stays null until bind runs or when the
     * summary has none, and in both cases sameAs answers false.
     */
    private var lastUpdate: LocalDateTime? = null

    override fun bind() {
        this.it?.let {
            lastUpdate = it.periodsLastUpdate

            val res = itemView.resources

            // The long-touch handler wraps the whole item view and forwards to
            // DashboardActions.fertility().
            LongTouchAnimation(itemView) {
                actions.fertility()
            }

            animateEffect()

            // Both date views are reset to visible on every bind because the Ovulation branch
            // hides them; without this, a reused view that last showed an ovulation day would keep
            // them hidden.
            itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_week_day).visibility = View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_day).visibility = View.VISIBLE

            // The autofit text may shrink, but not below 12sp converted to pixels for this view's
            // context.
            itemView.findViewById<AppCompatAutofitTextView>(R.id.tv_fertility_day_info).
                apply{setMinTextSize(spToPxF(itemView.context, 12f))}.let { textView ->
                textView.text = it.fertilityMainPhase
            }

            itemView.findViewById<AppCompatAutofitTextView>(R.id.tv_fertility_day_info_small).text = it.fertilitySecondaryPhase

            itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_week_day).text =
                it.date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
            itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_day).text = it.date.dayOfMonth.toString()

            // The phase branch runs when the delay is negative, or when it is zero with a period
            // recorded today; e.g. delay -3 shows the phase, while delay 0 with todayPeriod null,
            // or delay 2, goes to the delay branch.
            if (it.menstrualDelay <= 0 && (it.menstrualDelay != 0 || it.todayPeriod != null))
                // Each case sets the phase label and the three images; day types not listed here
                // leave the label and images as they were before this bind.
                when(it.dayType){
                    FecundDayType.Menstrual1,
                    FecundDayType.Menstrual2,
                    FecundDayType.Menstrual3,
                    FecundDayType.Menstrual4,
                    FecundDayType.Menstrual5,
                    FecundDayType.Menstrual6,
                    FecundDayType.Menstrual7,
                    FecundDayType.Menstrual8,
                    FecundDayType.Menstrual9,
                    FecundDayType.Menstrual10 -> {
                        itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_phase).text =
                            res.getString(R.string.im_fertility_menstruations)

                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_background).loadGlide(R.drawable.dw_bg_fertility_menstruation)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect).loadGlide(R.drawable.ic_fertility_animated_layer_menstruations)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect_shadow).loadGlide(R.drawable.ic_fertility_shadow)
                    }

                    FecundDayType.FecundStrongerMale,
                    FecundDayType.FecundStrongMale,
                    FecundDayType.FecundWeakMale,
                    FecundDayType.FecundWeakerMale,
                    FecundDayType.FecundStrongFemale,
                    FecundDayType.FecundStrongerFemale,
                    FecundDayType.FecundWeakFemale,
                    FecundDayType.FecundWeakerFemale -> {
                        itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_phase).text =
                            res.getString(R.string.im_fertility_ovulatory_phase)

                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_background).loadGlide(R.drawable.dw_bg_fertility_ovulation)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect).loadGlide(R.drawable.ic_fertility_animated_layer_ovulation)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect_shadow).loadGlide(R.drawable.ic_fertility_shadow)
                    }

                    FecundDayType.Follicular -> {
                        itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_phase).text =
                            res.getString(R.string.im_fertility_follicular_phase)

                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_background).loadGlide(R.drawable.dw_bg_fertility_other)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect).loadGlide(R.drawable.ic_fertility_animated_layer_other)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect_shadow).loadGlide(R.drawable.ic_fertility_shadow)
                    }

                    // Ovulation hides the weekday and day number, and uses a dedicated static
                    // layer in place of the common shadow image.
                    FecundDayType.Ovulation -> {
                        itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_week_day).visibility = View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_day).visibility = View.GONE

                        itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_phase).text =
                            res.getString(R.string.im_fertility_ovulation_day)

                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_background).loadGlide(R.drawable.dw_bg_fertility_ovulation)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect).loadGlide(R.drawable.ic_fertility_animated_layer_ovulation_day)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect_shadow).loadGlide(R.drawable.ic_fertility_static_layer_ovulation_day)
                    }

                    FecundDayType.Luteal ->{
                        itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_phase).text =
                            res.getString(R.string.im_fertility_luteal_phase)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_background).loadGlide(R.drawable.dw_bg_fertility_other)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect).loadGlide(R.drawable.ic_fertility_animated_layer_other)
                        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect_shadow).loadGlide(R.drawable.ic_fertility_shadow)

                    }

                    else -> {}

                }else {

                // This branch is reached with a positive delay, or with zero delay and no period
                // today; only a positive delay sets the delay label, while both cases get the
                // delay images.
                if (it.menstrualDelay > 0) {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_fertility_phase).text =
                        res.getString(R.string.im_fertility_delay)
                }

                itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_background).loadGlide(R.drawable.dw_bg_fertility_delay)
                itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect).loadGlide(R.drawable.ic_fertility_animated_layer_delay)
                itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect_shadow).loadGlide(R.drawable.ic_fertility_shadow)
            }
        }
    }

    // Loads the source with Glide on the UI thread, skipped when the hosting activity is gone
    private fun ImageView.loadGlide(src: Any?) {
        // The activity is resolved from the view's context; a null result means nothing is loaded,
        // and so does a finishing or destroyed activity.
        val activity = getActivity(context)
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                // A CENTER_CROP scale type set by the layout is kept; any other scale type is
                // forced to CENTER_INSIDE before loading.
                if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                val manager = Glide.with(this)
                // Only the listed source types produce a request; any other value, null included,
                // yields null and the view is left unchanged.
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
                    // into() is posted to the view's message queue, so the request is issued on a
                    // later pass of that queue rather than inside this runnable.
                    post { reqBuilder.into(this) }
                }
            }
        }
    }

    /**
     * Spins the effect layer one full turn over 20 seconds at constant speed; the end action calls
     * this method again, so the rotation restarts each time a turn completes.
     */
    private fun animateEffect() {
        itemView.findViewById<AppCompatImageView>(R.id.iv_fertility_effect)
            .animate()
            .rotationBy(360f)
            .setDuration(20000)
            .setInterpolator(LinearInterpolator())
            .withEndAction(::animateEffect)
    }

    /**
     * Items count as the same when the other summary's periodsLastUpdate is not later than the one
     * recorded at bind; e.g. recorded 10:00 and other 09:30 or 10:00 gives true, while 10:05 gives
     * false.
     */
    override fun sameAs(other: Item<FertilitySummary>): Boolean {
        // If either timestamp is missing, the method returns false, so such items are never
        // treated as the same.
        val lastUpdate = lastUpdate ?: return false
        val lastUpdateNext = other.it?.periodsLastUpdate ?: return false
        return lastUpdateNext.isEqualOrBefore(lastUpdate)
    }
}
