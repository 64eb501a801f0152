/*
 * Builds postcard images on a PostcardView. Each function picks a drawable from a fixed table,
 * keyed by month, week, twin status, sex or a color index. It passes that drawable to load and
 * then places text overlays at fixed coordinates with addText. Month and week indexes are clamped
 * into their table's range, so out-of-range input shows the first or last card. Every call takes a
 * nullable view and does nothing when it is null. The private ImageView.load extension does the
 * Glide work on the UI thread.
 */
package com.norleria.ui.utils

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.commons.getActivity
import com.norleria.models.enums.Sex
import com.norleria.ui.R
import com.norleria.ui.views.postcard.PostcardView
import java.io.File

object Postcards {

    /**
     * Shows a progress card: a month-based background with the whole weeks in one line and the
     * extra days below it.
     */
    fun progress(postcardView: PostcardView?, month: Int, weeks: Int, days: Int, isTwins: Boolean) {

        // The background table has nine entries, and the twins flag picks which set is used. Month
        // is 1-based, so month 3 gives index 2 and _03. Month 0 or less clamps to _01, and month
        // 12 clamps to _09.
        val progressRes = (if (isTwins) arrayOf(
            R.drawable.dw_postcard_progress_twins_01,
            R.drawable.dw_postcard_progress_twins_02,
            R.drawable.dw_postcard_progress_twins_03,
            R.drawable.dw_postcard_progress_twins_04,
            R.drawable.dw_postcard_progress_twins_05,
            R.drawable.dw_postcard_progress_twins_06,
            R.drawable.dw_postcard_progress_twins_07,
            R.drawable.dw_postcard_progress_twins_08,
            R.drawable.dw_postcard_progress_twins_09
        ) else arrayOf(
            R.drawable.dw_postcard_progress_single_01,
            R.drawable.dw_postcard_progress_single_02,
            R.drawable.dw_postcard_progress_single_03,
            R.drawable.dw_postcard_progress_single_04,
            R.drawable.dw_postcard_progress_single_05,
            R.drawable.dw_postcard_progress_single_06,
            R.drawable.dw_postcard_progress_single_07,
            R.drawable.dw_postcard_progress_single_08,
            R.drawable.dw_postcard_progress_single_09
        ))[(month - 1).coerceIn(0, 8)]

        postcardView?.load(progressRes)

        // With LEFT alignment the x of 90 is the left edge of the text. Both lines share that x,
        // with the days text lower on the card. For weeks 12 and days 3 the card shows "12" and
        // "+3".
        postcardView?.addText(
            index = 0,
            text = "$weeks",
            fontRes = R.font.gotham_medium,
            sizeDp = 89F,
            colorRes = R.color.im_white,
            textAlign = Paint.Align.LEFT,
            coords = PointF(90F, 660F)
        )

        postcardView?.addText(
            index = 1,
            text = "+$days",
            fontRes = R.font.gotham_extra_light,
            sizeDp = 89F,
            colorRes = R.color.im_white,
            textAlign = Paint.Align.LEFT,
            coords = PointF(90F, 849F)
        )
    }

    /**
     * Shows the size card for a pregnancy week. There are 40 slots, and week 1 maps to slot 0.
     */
    fun bigAs(postcardView: PostcardView?, week: Int) {

        // The first four slots all repeat size_04, so weeks 1 to 4 share one image. Week 5 gives
        // index 4 and size_05. Week 42 clamps to index 39 and size_40, and week 0 clamps to
        // size_04.
        val bigAsRes = arrayOf(
            R.drawable.dw_postcard_size_04,
            R.drawable.dw_postcard_size_04,
            R.drawable.dw_postcard_size_04,
            R.drawable.dw_postcard_size_04,
            R.drawable.dw_postcard_size_05,
            R.drawable.dw_postcard_size_06,
            R.drawable.dw_postcard_size_07,
            R.drawable.dw_postcard_size_08,
            R.drawable.dw_postcard_size_09,
            R.drawable.dw_postcard_size_10,
            R.drawable.dw_postcard_size_11,
            R.drawable.dw_postcard_size_12,
            R.drawable.dw_postcard_size_13,
            R.drawable.dw_postcard_size_14,
            R.drawable.dw_postcard_size_15,
            R.drawable.dw_postcard_size_16,
            R.drawable.dw_postcard_size_17,
            R.drawable.dw_postcard_size_18,
            R.drawable.dw_postcard_size_19,
            R.drawable.dw_postcard_size_20,
            R.drawable.dw_postcard_size_21,
            R.drawable.dw_postcard_size_22,
            R.drawable.dw_postcard_size_23,
            R.drawable.dw_postcard_size_24,
            R.drawable.dw_postcard_size_25,
            R.drawable.dw_postcard_size_26,
            R.drawable.dw_postcard_size_27,
            R.drawable.dw_postcard_size_28,
            R.drawable.dw_postcard_size_29,
            R.drawable.dw_postcard_size_30,
            R.drawable.dw_postcard_size_31,
            R.drawable.dw_postcard_size_32,
            R.drawable.dw_postcard_size_33,
            R.drawable.dw_postcard_size_34,
            R.drawable.dw_postcard_size_35,
            R.drawable.dw_postcard_size_36,
            R.drawable.dw_postcard_size_37,
            R.drawable.dw_postcard_size_38,
            R.drawable.dw_postcard_size_39,
            R.drawable.dw_postcard_size_40
        )[(week - 1).coerceIn(0, 39)]

        postcardView?.load(bigAsRes)
    }

    /**
     * Shows a countdown card with the remaining delivery days as one large centered number.
     */
    fun countdown(postcardView: PostcardView?, month: Int, deliveryDaysRemaining: Int, isTwins: Boolean) {

        // This uses the same month clamping as progress: month - 1 is limited to 0..8, choosing
        // between _01 and _09 in the twins or single set.
        val countdownRes = (if (isTwins) arrayOf(
            R.drawable.dw_postcard_countdown_twins_01,
            R.drawable.dw_postcard_countdown_twins_02,
            R.drawable.dw_postcard_countdown_twins_03,
            R.drawable.dw_postcard_countdown_twins_04,
            R.drawable.dw_postcard_countdown_twins_05,
            R.drawable.dw_postcard_countdown_twins_06,
            R.drawable.dw_postcard_countdown_twins_07,
            R.drawable.dw_postcard_countdown_twins_08,
            R.drawable.dw_postcard_countdown_twins_09
        ) else arrayOf(
            R.drawable.dw_postcard_countdown_single_01,
            R.drawable.dw_postcard_countdown_single_02,
            R.drawable.dw_postcard_countdown_single_03,
            R.drawable.dw_postcard_countdown_single_04,
            R.drawable.dw_postcard_countdown_single_05,
            R.drawable.dw_postcard_countdown_single_06,
            R.drawable.dw_postcard_countdown_single_07,
            R.drawable.dw_postcard_countdown_single_08,
            R.drawable.dw_postcard_countdown_single_09
        ))[(month - 1).coerceIn(0, 8)]

        postcardView?.load(countdownRes)

        // CENTER alignment makes 249 the horizontal middle of the number, so longer counts spread
        // evenly to both sides.
        postcardView?.addText(
            index = 0,
            text = "$deliveryDaysRemaining",
            fontRes = R.font.gotham_bold,
            sizeDp = 194F,
            colorRes = R.color.im_white,
            textAlign = Paint.Align.CENTER,
            coords = PointF(249F, 338F)
        )
    }

    /**
     * Shows a poll card with two names on a background chosen by colorIndex.
     */
    fun poll(postcardView: PostcardView?, name1: String, name2: String, colorIndex: Int) {

        // colorIndex is used as given and must be 0 to 3. Any other value throws
        // ArrayIndexOutOfBoundsException before anything loads.
        val pollRes = arrayOf(
            R.drawable.dw_postcard_poll_1,
            R.drawable.dw_postcard_poll_2,
            R.drawable.dw_postcard_poll_3,
            R.drawable.dw_postcard_poll_4
        )[colorIndex]

        postcardView?.load(pollRes)

        // The two names use the same font, size and x. They differ only in y and in slot index, 0
        // and 1.
        postcardView?.addText(
            index = 0,
            text = name1,
            fontRes = R.font.circular_std_medium,
            sizeDp = 60F,
            colorRes = R.color.im_black,
            textAlign = Paint.Align.LEFT,
            coords = PointF(150F, 590F)
        )

        postcardView?.addText(
            index = 1,
            text = name2,
            fontRes = R.font.circular_std_medium,
            sizeDp = 60F,
            colorRes = R.color.im_black,
            textAlign = Paint.Align.LEFT,
            coords = PointF(150F, 827F)
        )
    }

    /**
     * Shows a name card whose background depends on sex, with the name centered near the bottom.
     */
    fun name(postcardView: PostcardView?, name: String, sex: Sex) {

        // The when has no else branch, so it must cover every Sex value. Adding a value to the
        // enum stops this from compiling until a drawable is mapped for it.
        val nameRes = when (sex) {
            Sex.Male -> R.drawable.dw_postcard_name_male
            Sex.Female -> R.drawable.dw_postcard_name_female
        }

        postcardView?.load(nameRes)

        postcardView?.addText(
            index = 0,
            text = name,
            fontRes = R.font.gotham_bold,
            sizeDp = 90F,
            colorRes = R.color.im_white,
            textAlign = Paint.Align.CENTER,
            coords = PointF(427.5F, 978F)
        )
    }

    /**
     * The twins card is a single fixed image with no text overlay.
     */
    fun twins(postcardView: PostcardView?) {

        val twinsRes = R.drawable.dw_postcard_twins

        postcardView?.load(twinsRes)
    }

    // Loads the source into the view with Glide on the UI thread, skipping finished or destroyed activities.
    private fun ImageView.load(src: Any) {
        // getActivity resolves the hosting activity from the view's context. If it returns null,
        // the load is skipped without any error.
        val activity = getActivity(context)
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                // An existing CENTER_CROP setting is kept. Every other scale type is replaced by
                // CENTER_INSIDE, so the whole postcard fits inside the view.
                if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                // Glide.with(this) ties the request to this view and the lifecycle of its host.
                val manager = Glide.with(this)
                // Only Uri, File, Bitmap, String, Int resource ids and Drawable are handled. Any
                // other type becomes null, and nothing is loaded.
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
                    // post puts the into call on the view's message queue, so it runs after the
                    // current UI-thread task rather than inside it.
                    post { reqBuilder.into(this) }
                }
            }
        }
    }
}
