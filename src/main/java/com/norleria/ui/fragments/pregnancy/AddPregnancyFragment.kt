/*
 * Lets the user record a pregnancy start by choosing whether the date is a last period or a
 * conception date, picking that date and confirming. All wiring happens in onStart: the radio
 * group sets the icon, the label and the view model's date type, and the date field hint then
 * follows that type. Picked dates go to the view model, which also reports date changes back
 * through a callback that either shows the formatted date or, on null, restores the hint. View
 * model errors appear as feedback only when they carry a message resource, and confirming is left
 * entirely to the view model.
 */
package com.norleria.ui.fragments.pregnancy

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.business.logic.pregnancy.AddPregnancyViewModel
import com.norleria.business.screens.pregnancy.AddPregnancyScreen
import com.norleria.commons.getActivity
import com.norleria.models.enums.PregnancyDateType
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import kotlinx.android.synthetic.main.fragment_add_pregnancy.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter
import java.io.File

class AddPregnancyFragment : AbsFragment<AddPregnancyScreen, AddPregnancyViewModel>() {

    override val vm: AddPregnancyViewModel by viewModel()
    override val layout: Int = R.layout.fragment_add_pregnancy

    override fun onStart() {
        super.onStart()
        toolbar = tb_add_pregnancy

        rg_add_pregnancy_date_type
            .checkedChangeAction = { radioButton, isChecked ->

                if (isChecked) {
                    // Only the newly checked button drives the icon, label and date type, and ids
                    // other than the two buttons are ignored.
                    when (radioButton.id) {
                        rb_add_pregnancy_last_period.id ->  {
                            iv_add_pregnancy_date_type.load(R.drawable.ic_blood_2_empty)
                            tv_add_pregnancy_date_type.setText(R.string.im_add_pregnancy_last_period)
                            vm.dateType = PregnancyDateType.LastPeriod
                        }
                        rb_add_pregnancy_conception.id ->  {
                            iv_add_pregnancy_date_type.load(R.drawable.ic_sperm_empty)
                            tv_add_pregnancy_date_type.setText(R.string.im_add_pregnancy_conception)
                            vm.dateType = PregnancyDateType.ConceptionDate
                        }
                    }
                }
                // This runs for unchecked events too, so the hint is refreshed after every change
                // using whatever date type the view model holds.
                setPregnancyDateFieldHint()
            }

        vm.dateChanged = { date ->

            if (date != null) {
                // Day and month are zero-padded, so day 5 of month 3 begins "05/03/".
                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                tv_add_pregnancy_date.text = date.format(formatter)
            }
            else {
                tv_add_pregnancy_date.text = ""
                setPregnancyDateFieldHint()
            }
        }

        // Errors without a message resource are dropped with no feedback.
        vm.errorAction = { error ->
            error.messageRes?.let {
                view.errorFeedback(it)
            }
        }

        /* pregnancy date */
        tv_add_pregnancy_date.setOnClickListener {
            ImDialogs.pastDate(context) { date ->
                vm.date = date
                // The text is written here directly as well as being passed to the view model.
                tv_add_pregnancy_date.text = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            }
        }

        /* confirm */
        bt_add_pregnancy_confirm.setOnClickListener {
            vm.confirm()
        }
    }

    private fun setPregnancyDateFieldHint() {
        // Any date type other than the two handled gives an empty hint.
        tv_add_pregnancy_date.hint = when (vm.dateType) {
            PregnancyDateType.LastPeriod -> getString(R.string.im_add_pregnancy_insert_last_period_date)
            PregnancyDateType.ConceptionDate -> getString(R.string.im_add_pregnancy_insert_conception_date)
            else -> ""
        }
    }

    /* loads the image with Glide on the UI thread, only while the hosting activity is alive */
    private fun ImageView.load(src: Any?) {
        val activity = getActivity(context)
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                // A CENTER_CROP set beforehand is kept, and any other scale type becomes
                // CENTER_INSIDE.
                if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                val manager = Glide.with(this)
                // Sources of unlisted types give null, so nothing is loaded. An Int is taken as a
                // resource id, as with the drawables passed above.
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
                    // Posting delays into() until the view's message queue runs it.
                    post { reqBuilder.into(this) }
                }
            }
        }
    }
}
