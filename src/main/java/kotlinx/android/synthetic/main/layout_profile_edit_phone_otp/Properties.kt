/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * layout_profile_edit_phone_otp layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.layout_profile_edit_phone_otp

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.fm_form get() = SyntheticViews.find<com.norleria.ui.views.fields.ImForm>(this, R.id.fm_form)
val Fragment.ov_profile_edit_phone_otp get() = SyntheticViews.find<com.norleria.ui.views.fields.impls.ImOtpField>(this, R.id.ov_profile_edit_phone_otp)
val Fragment.tb_profile_edit_phone_otp get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_profile_edit_phone_otp)
val Fragment.tv_profile_edit_phone_otp_counter get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_profile_edit_phone_otp_counter)
val Fragment.tv_profile_edit_phone_otp_edit_phone_number get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_profile_edit_phone_otp_edit_phone_number)
val Fragment.tv_profile_edit_phone_otp_resend_sms get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_profile_edit_phone_otp_resend_sms)
