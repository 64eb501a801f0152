/*
 * Shows one step of the starter wizard where the user picks a pregnancy-related date. The view
 * model's type callback sets the picture, texts and allowed date range, which the date field's
 * click handler reads later. The picked date goes back to the view model and enables the confirm
 * button. Confirming asks the view model to compute.
 */
package com.norleria.ui.fragments.starter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import com.norleria.business.localDateMin
import com.norleria.business.logic.starter.WizardPregnancyDateViewModel
import com.norleria.business.screens.starter.WizardPregnancyDateScreen
import com.norleria.commons.getActivity
import com.norleria.data.AVERAGE_PREGNANCY_DURATION_DAYS
import com.norleria.models.enums.PregnancyDateType
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs

import java.io.File

import kotlinx.android.synthetic.main.fragment_wizard_pregnancy_date.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class WizardPregnancyDateFragment : AbsFragment<WizardPregnancyDateScreen, WizardPregnancyDateViewModel>() {

    override val vm: WizardPregnancyDateViewModel by viewModel()
    override val layout = R.layout.fragment_wizard_pregnancy_date

    /**
     * Date-picker bounds, rewritten by the type callback. Until that callback runs, the range is
     * localDateMin to LocalDate.MAX.
     */
    private var minDate: LocalDate = localDateMin
    private var maxDate = LocalDate.MAX

    override fun onStart() {
        super.onStart()

        toolbar = tb_wizard_pregnancy_date

        // Registered on every onStart. For each type it returns a drawable, a label and a
        // description, and it also resets minDate and maxDate as a side effect.
        vm.typeChanged = {
            val (image, label, description) =
                when (it) {
                    PregnancyDateType.LastPeriod -> {
                        minDate = localDateMin
                        maxDate = LocalDate.now()
                        Triple(
                                R.drawable.ic_wizard_pregnancy_last_menstruation,
                                getString(R.string.im_wizard_pregnancy_date_period),
                                getString(R.string.im_wizard_pregnancy_date_last_menstruation_description)
                        )
                    }
                    PregnancyDateType.ConceptionDate -> {
                        minDate = localDateMin
                        maxDate = LocalDate.now()
                        Triple(
                                R.drawable.ic_wizard_pregnancy_conception,
                                getString(R.string.im_wizard_pregnancy_date_conception),
                                getString(R.string.im_wizard_pregnancy_date_conception_description)
                        )
                    }
                    // A delivery date must lie in the future: from today up to 280 days after
                    // today. For example, if a date is picked 10 days from now, it is inside this
                    // range.
                    PregnancyDateType.DeliveryDate -> {
                        minDate = LocalDate.now()
                        maxDate = minDate.plusDays(AVERAGE_PREGNANCY_DURATION_DAYS.toLong())
                        Triple(
                                R.drawable.ic_wizard_pregnancy_assumed_delivery,
                                getString(R.string.im_wizard_pregnancy_date_assumed_delivery),
                                getString(R.string.im_wizard_pregnancy_date_assumed_delivery_description)
                        )
                    }
                    else -> Triple(0, "", "")
                }

            // Load the image with Glide only while the hosting activity is still alive
            val imageView: ImageView = iv_wizard_pregnancy_date
            // Typed as Any so that the when below dispatches on the runtime type. Here image is
            // always an Int resource id, so the Int branch is used.
            val src: Any = image
            val activity = getActivity(imageView.context)
            // Skips the image load when the activity is missing, finishing or destroyed. The label
            // and description below are still set in that case.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // Keeps CENTER_CROP if the view already uses it, and otherwise forces
                    // CENTER_INSIDE.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val manager = Glide.with(imageView)
                    // Stays null for unsupported source types, and then no load starts.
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
                        // Posting puts the into() call on the view's message queue, so it runs
                        // after work already queued there.
                        imageView.post { reqBuilder.into(imageView) }
                    }
                }
            }
            // These assignments run outside the activity check, so the texts update even when the
            // image load is skipped.
            tv_wizard_pregnancy_date_label.text = label
            tv_wizard_pregnancy_date_description.text = description
        }

        tv_wizard_pregnancy_date.setOnClickListener {
            // minDate and maxDate are read when the field is clicked, so the dialog uses the range
            // from the most recent type callback.
            ImDialogs.customDate(context, minDate = minDate, maxDate = maxDate) { date ->
                vm.pregnancyDate = date

                // The confirm button is enabled only here, after a date has been chosen. Safe
                // calls let the callback do nothing if the views can no longer be found.
                bt_wizard_pregnancy_date_confirm?.isEnabled = true
                // Shows the chosen date as a zero-padded day and month with a four-digit year,
                // separated by slashes.
                tv_wizard_pregnancy_date?.text = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            }
        }

        // Only reachable once a date has been set, because 108 is what enables the button.
        bt_wizard_pregnancy_date_confirm.setOnClickListener {
            vm.compute()
        }
    }
}
